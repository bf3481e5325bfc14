// Stand-in for the Baidu speech SDK LogUtil: logs through android.util.Log.
package com.baidu.speech.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** Logs the messages, joined by spaces, under the given tag. */
    public static void e(String tag, String... msgs) {
        Log.e(tag, TextUtils.join(" ", msgs));
    }
}
