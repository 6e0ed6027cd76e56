package Branelio

import java.io.EOFException
import okio.Buffer

private const val MAX_CHECK_BYTES = 64L
private const val MAX_CHECK_POINTS = 16

/**
 * Returns true if the first up-to-[MAX_CHECK_BYTES] bytes / [MAX_CHECK_POINTS] code points
 * decode as UTF-8 without any ISO control characters — i.e. the body looks like plain
 * text. Whitespace (\n \r \t …) is kept as printable. False if reading the copied bytes
 * runs into an [EOFException].
 */
fun Buffer.isPrintableText(): Boolean {
    return try {
        val probe = Buffer()
        // copyTo leaves this buffer unread, so only the probe is consumed. A 100-byte body is
        // judged by its first 64 bytes.
        copyTo(probe, 0, size.coerceAtMost(MAX_CHECK_BYTES))
        var points = 0
        // The count rises before each read, so at most 16 code points are checked even when bytes
        // remain.
        while (points++ < MAX_CHECK_POINTS && !probe.exhausted()) {
            val cp = probe.readUtf8CodePoint()
            if (Character.isISOControl(cp) && !Character.isWhitespace(cp)) return false
        }
        true
    } catch (e: EOFException) {
        false
    }
}
