package Tolanes;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's key-value store over SharedPreferences: plain values as they are, objects as JSON.
 * Callers also import it as {@code Hymnbook.Allottee_2}; {@link #Uromancy(Context)} runs once
 * from the Application before any read.
 */
public final class Allottee_2 {

    private static final String FILE_NAME = "whisper_kv";
    private static final Gson GSON = new Gson();
    private static SharedPreferences prefs;

    private Allottee_2() {
    }

    /** Opens the store; the Application calls it first. */
    public static void Uromancy(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void Hematonic(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void Hematonic(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void Hematonic(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void Hematonic(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void Hematonic(String key, Object value) {
        Nonconcludency(key, value, false);
    }

    /** Stores an object as JSON; with {@code commit} it is written before this returns. */
    public static void Nonconcludency(String key, Object value, boolean commit) {
        SharedPreferences.Editor editor = prefs.edit().putString(key, GSON.toJson(value));
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static String Ductings(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static int Ecderon(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static long Allottee(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static boolean Superdiplomacy(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /** Reads an object stored as JSON, or {@code defaultValue} when there is none. */
    public static <T> T Paintbrush(String key, T defaultValue, Class<T> type) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return defaultValue;
        }
        T value = GSON.fromJson(json, type);
        return value == null ? defaultValue : value;
    }

    public static void Pestilentialness(String key) {
        prefs.edit().remove(key).apply();
    }
}
