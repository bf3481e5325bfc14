/*
 * Answers connectivity questions in two ways. Two quick checks read the active network from
 * ConnectivityManager. A slower check makes a real HTTP request to the app's server on the shared
 * pool and posts the answer to the main thread. The quick checks only show that a network is
 * connected, while the slower one shows whether the server itself replies.
 */
package com.norvinex.tc5.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.manager.ThreadManager;

import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtil {

    public interface ResultCallback {
        void result(boolean reachable);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** The active network's type name ("WIFI", "MOBILE", ...), or "NoConnection". */
    public static String GetNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null || !info.isConnected() ? "NoConnection" : info.getTypeName();
    }

    /**
     * Checks on a background thread whether the app's own server (Constant.BASE_URL) answers;
     * the result is reported on the main thread.
     */
    public static void isNetworkUnobstructed(final ResultCallback callback) {
        ThreadManager.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                boolean reachable;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(Constant.BASE_URL).openConnection();
                    // 5 s to connect plus 5 s to read bound the wait, not counting the DNS lookup.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    // Any HTTP status, even 404 or 500, counts as reachable; only an exception
                    // such as a timeout, a refused connection or an unknown host makes the result
                    // false.
                    conn.getResponseCode();
                    conn.disconnect();
                    reachable = true;
                } catch (Exception e) {
                    reachable = false;
                }
                final boolean result = reachable;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.result(result);
                    }
                });
            }
        });
    }
}
