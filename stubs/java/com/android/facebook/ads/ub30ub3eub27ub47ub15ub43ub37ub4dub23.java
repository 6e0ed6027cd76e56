/*
 * Plain stand-in that does nothing. HomeActivity calls Mod(activity) on this class; no public SDK
 * has it, and its name is left as the code spells it. Mod returns at once without any effect.
 */
package com.android.facebook.ads;

import android.app.Activity;

public final class ub30ub3eub27ub47ub15ub43ub37ub4dub23 {
    private ub30ub3eub27ub47ub15ub43ub37ub4dub23() {
    }

    /** Does nothing. */
    public static void Mod(Activity activity) {
    }
}
