/*
 * Writes log lines under the fixed tag "tc5", or under the caller's tag for d; String.valueOf
 * turns a null message into "null".
 */
package com.norvinex.tc5.manager;

import android.util.Log;

public class LogManager {
    private static final String TAG = "tc5";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
