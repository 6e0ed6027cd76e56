#!/usr/bin/env bash
# Copies src/main/java into OUT, less the first commit's files that are not in the build yet.
#
#   stage-sources.sh BASEDIR OUT EXCLUDED
#
# EXCLUDED: paths relative to src/main/java, one a line (the pom's excluded.sources).
set -euo pipefail
BASEDIR=$1
OUT=$2
EXCLUDED=$3
rm -rf "$OUT"
mkdir -p "$OUT"
cp -a "$BASEDIR/src/main/java/." "$OUT/"
n=0
while read -r f; do
  [ -n "$f" ] || continue
  [ -e "$OUT/$f" ] || { echo "stage-sources.sh: excluded file $f does not exist" >&2; exit 1; }
  rm -f "$OUT/$f"
  n=$((n + 1))
done <<< "$EXCLUDED"
echo "stage-sources.sh: $(find "$OUT" -name '*.java' -o -name '*.kt' | wc -l) source files staged, $n left out"
