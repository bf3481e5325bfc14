/*
 * Downloads a file over HttpURLConnection on the shared thread pool and reports progress, success
 * or failure to a listener through a main-thread handler. The target folder is created first and
 * the file is written as bytes arrive; any failure deletes the file before onDownloadFailed is
 * called.
 */
package com.norvinex.tc5.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvinex.tc5.manager.ThreadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageHttp {

    public interface OnDownloadListener {
        void onDownloadSuccess();

        /** @param progress 0..100 */
        void onDownloading(int progress);

        void onDownloadFailed();
    }

    /**
     * Downloads {@code url} on a background thread into the folder {@code targetDir}, named by the
     * URL's last path segment; the listener is called on the main thread.
     */
    public static void downloadFile(Context context, final String url, final String targetDir, final OnDownloadListener listener) {
        // One handler per download; its posts run in order, so the last progress call comes before
        // success or failure.
        final Handler main = new Handler(Looper.getMainLooper());
        ThreadManager.getInstance().get().execute(new Runnable() {
            @Override
            public void run() {
                File dir = new File(targetDir);
                dir.mkdirs();
                File file = new File(dir, new SubStrUtil(url).getFullName());
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Timeouts are in milliseconds: 10 s to connect and 30 s between reads.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(30000);
                    // Any status other than 200 is thrown into the catch block below, so the file
                    // is deleted and failure is reported.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + conn.getResponseCode());
                    }
                    // getContentLength is -1 when the length is unknown, and progress then stays
                    // 0.
                    long total = conn.getContentLength();
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int lastProgress = -1;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // For example, a total of 2,000,000 after 8192 bytes gives 0; a post
                            // happens only when this whole percent changes, so there are at most
                            // 101 posts.
                            final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                main.post(() -> listener.onDownloading(progress));
                            }
                        }
                    } finally {
                        conn.disconnect();
                    }
                    main.post(listener::onDownloadSuccess);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removes a partial or empty file, so a failed download leaves no file behind.
                    file.delete();
                    main.post(listener::onDownloadFailed);
                }
            }
        });
    }
}
