package com.ixmeren.beedap_user.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (token, account, userid, ...), in one preferences file. An Integer
 * (userid) is stored as an int, anything else as a String.
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "beedap_user";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /**
     * The stored value, of the type it was put with, or defaultValue when the key is not set.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        Object value = sp(context).getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
