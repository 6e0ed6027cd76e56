/*
 * Stores string values in private SharedPreferences files picked from the key. The second
 * "_"-separated part names the file: "a_user_id" uses "base_storage_user", and a key without "_"
 * uses "base_storage_common". Values of any type are saved through String.valueOf, and get returns
 * the raw String.
 */
package Bradabex;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefsStorage {
    public static <T> T get(Context context, String key) {
        //noinspection unchecked
        return (T) PrefsStorage.getPreferences(context, key).getString(key, null);
    }

    public static <T> boolean put(Context context, String key, T v) {
        try {
            // commit writes synchronously and returns whether it succeeded; any Throwable on the
            // way is printed and turned into false.
            return PrefsStorage.getEditor(context, key).putString(key, String.valueOf(v)).commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    private static SharedPreferences getPreferences(Context context, String key) {
        if (context == null) return null;
        if (TextUtils.isEmpty(key)) return null;

        String[] elements = key.split("_");
        return context.getSharedPreferences(elements.length > 1 ? ("base_storage_" + elements[1]) : "base_storage_common", Context.MODE_PRIVATE);
    }

    public static boolean remove(Context context, String key) {
        return PrefsStorage.getEditor(context, key).remove(key).commit();
    }

    private static SharedPreferences.Editor getEditor(Context context, String key) {
        return PrefsStorage.getPreferences(context, key).edit();
    }
}
