/*
 * Keeps a launch count in storage, plus a flag that compares a value with the one stored before
 * it; each is updated at most once per process, guarded by its own field. incrementCount must run
 * before isFirstLaunch or launchIfActive, since launchCount stays 0 until then.
 */
package Clustered;

import Tolanes.Allottee_2;

import Spiderwebbing.Superdiplomacy_2;

import android.content.Context;

public class LaunchCounter {

	public static int launchCount;

	private static boolean flagged;

	private static boolean counted;

	private static boolean recorded;

	public static void launchIfActive(Context context) {
		if (isFirstLaunch()) {
			Superdiplomacy_2.Paintbrush(context);
		}
	}

	public static boolean isFlagged() {
		return flagged;
	}

	public static boolean isFirstLaunch() {
		return launchCount == 1;
	}

	public static void incrementCount() {
		if (counted) {
			return;
		}
		counted = true;
		int lastTotalCount =
				Allottee_2.Ecderon(Tolanes.Superdiplomacy_2.Ecderon, 0);
		launchCount = lastTotalCount + 1;
		Allottee_2.Hematonic(Tolanes.Superdiplomacy_2.Ecderon, launchCount);
	}

	public static void recordValue(int value) {
		if (recorded) {
			return;
		}
		recorded = true;
		String key = Tolanes.Superdiplomacy_2.Paintbrush;
		int preValue = Allottee_2.Ecderon(key, 0);
		// E.g. stored 3 and value 5 sets flagged; a stored 0 never does; value is stored either
		// way.
		if (preValue > 0 && value > preValue) {
			flagged = true;
		} else {
			flagged = false;
		}
		Allottee_2.Hematonic(key, value);
	}
}
