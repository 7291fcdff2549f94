/*
 * Stores key-value settings in one private SharedPreferences file, opened from
 * EaseConstants.AppContext on each call. The getters read it directly with the caller's default.
 * put() chooses the typed writer from the runtime type of the value, and its two aliases call it.
 */
package com.talrato.illustration.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrato.illustration.easeui.EaseConstants;

/**
 * 应用的键值存储（SharedPreferences，基于 Application 的 Context）。
 * put 按值的类型保存；值为 null 时删除该键。
 */
public class PreferenceUtils {

    private static final String PREF_NAME = "illustration_preferences";

    private static SharedPreferences preferences() {
        // EaseConstants.AppContext must be set before any getter or setter is used.
        return EaseConstants.AppContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return getString(key, null);
    }

    public static String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public static long get(String key, long defValue) {
        // A key written through put with an int is stored by putInt, and reading it here with
        // getLong throws ClassCastException. Store it as a Long instead, e.g. put(k, 5L).
        return preferences().getLong(key, defValue);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        preferences().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        // The checks run in this order, and any other type is saved as its toString(). For
        // example, a Double 1.5 is stored as the string "1.5" and must be read back with
        // getString.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static void putValue(String key, Object value) {
        put(key, value);
    }

    public static void setValue(String key, Object value) {
        put(key, value);
    }
}
