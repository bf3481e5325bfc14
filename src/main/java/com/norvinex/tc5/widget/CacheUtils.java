/*
 * Stores and reads cached strings in a private SharedPreferences file; using the application
 * context makes every caller share one store.
 */
package com.norvinex.tc5.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string cache (ad ids, local token, last choices) kept in its own SharedPreferences file.
 */
public class CacheUtils {
    private static final String FILE_NAME = "tc5_cache";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // A null value removes the key, as SharedPreferences does for putString.
        sp(context).edit().putString(key, value).apply();
    }

    /** Returns the cached string, or "" when absent. */
    public static String getString(Context context, String key) {
        // An absent key and a stored empty string both read as "", so callers cannot tell them
        // apart.
        return sp(context).getString(key, "");
    }
}
