/*
 * Keeps one process-wide wrapper around a private preferences file. put picks the editor method
 * from the value's runtime type, and get picks the reader from the default's type, so a key must
 * be read with a default of the type it was stored with.
 */
package com.callenix.peiwan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置存取：put 按值的类型存，get 按默认值的类型取。
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "peiwan_config";
    private static SharedPreferencesUtils instance;
    private final SharedPreferences sp;

    private SharedPreferencesUtils(Context context) {
        // Uses the application context, so the singleton holds no activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtils(context);
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Floats, doubles and other objects are stored as their toString text and null removes
            // the key, so read them back with a String default.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background; get sees the new value in memory at once.
        editor.apply();
    }

    public String get(String key) {
        // A missing key reads as an empty string.
        return get(key, "");
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value;
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else {
            value = sp.getString(key, (String) defaultValue);
        }
        return (T) value;
    }
}
