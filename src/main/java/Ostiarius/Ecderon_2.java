package Ostiarius;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.Locale;

/** Device fields of the common host's signed requests. */
public final class Ecderon_2 {
    private Ecderon_2() {
    }

    /** The device id (ANDROID_ID). */
    @SuppressLint("HardwareIds")
    public static String Millimho(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The advertising id; empty, as no advertising-id service is linked in. */
    public static String Paintbrush(Context context) {
        return "";
    }

    /** The mobile country code of the network operator, or "". */
    public static String Uromancy(Context context) {
        String op = operator(context);
        return op.length() >= 3 ? op.substring(0, 3) : "";
    }

    /** The mobile network code of the network operator, or "". */
    public static String Hematonic(Context context) {
        String op = operator(context);
        return op.length() > 3 ? op.substring(3) : "";
    }

    /** The device language, e.g. "en-US". */
    public static String Nonconcludency(Context context) {
        return Locale.getDefault().toLanguageTag();
    }

    /** The time in seconds. */
    public static long Azoxazole() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Whether an su binary is present. */
    public static boolean Nonsenses(Context context) {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    private static String operator(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String op = tm == null ? null : tm.getNetworkOperator();
            return op == null ? "" : op;
        } catch (Throwable e) {
            return "";
        }
    }
}
