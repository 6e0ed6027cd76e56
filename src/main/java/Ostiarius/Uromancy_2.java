package Ostiarius;

import android.os.Build;

/** Phone fields of the common host's signed requests. */
public final class Uromancy_2 {
    private Uromancy_2() {
    }

    public static String Pestilentialness() {
        return Build.BRAND;
    }

    public static String Conductance() {
        return Build.MODEL;
    }

    public static String Superdiplomacy() {
        return Build.VERSION.RELEASE;
    }
}
