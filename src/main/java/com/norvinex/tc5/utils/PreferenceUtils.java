/*
 * Reads and writes typed settings in one private SharedPreferences file, choosing the getter or
 * putter by the runtime type of the default or value. put and get agree as long as a key always
 * holds values of one type.
 */
package com.norvinex.tc5.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvinex.tc5.base.BaseApplication;

/**
 * The app's settings store: one SharedPreferences file of the application context.
 */
public class PreferenceUtils {
    private static final String FILE_NAME = "tc5_prefs";

    private static SharedPreferences sp() {
        return BaseApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value read as the default's type (String, Integer, Long, Boolean),
     * or the default when the key is absent or holds a value of another type.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        try {
            // A default of another type, such as Float or null, skips the store and is returned as
            // it is.
            if (defaultValue instanceof String) {
                return sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            }
        } catch (ClassCastException e) {
            // SharedPreferences throws ClassCastException when the stored type differs: a key
            // holding Integer 5 read with default 5L returns 5L.
            return defaultValue;
        }
        return defaultValue;
    }

    /** Stores a String, Integer, Long or Boolean value by its type; null removes the key. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        // apply updates memory at once, so a following get sees the value, and writes it to disk
        // in the background.
        editor.apply();
    }
}
