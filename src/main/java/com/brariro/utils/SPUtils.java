package com.brariro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one SharedPreferences file. A missing key (or one stored with
 * another type) reads as "", 0 or false.
 */
public final class SPUtils {

    public static final String FILE_NAME = "share_data";

    private SPUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long as that type, anything else as its text;
     * null removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static String getString(Context context, String key) {
        Object value = prefs(context).getAll().get(key);
        return value == null ? "" : value.toString();
    }

    public static int getInt(Context context, String key) {
        Object value = prefs(context).getAll().get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public static boolean getBoolean(Context context, String key) {
        Object value = prefs(context).getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
