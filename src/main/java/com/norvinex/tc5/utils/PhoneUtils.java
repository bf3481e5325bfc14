/*
 * Shows a short toast; Toast.makeText needs a thread with a Looper, normally the main thread.
 */
package com.norvinex.tc5.utils;

import android.content.Context;
import android.widget.Toast;

public class PhoneUtils {
    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
