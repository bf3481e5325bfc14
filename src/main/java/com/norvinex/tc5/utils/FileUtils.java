/*
 * Finds or creates per-app folders in app-specific storage, which needs no storage permission.
 */
package com.norvinex.tc5.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {
    /**
     * Returns the path of the folder {@code path} under the app's external files dir (or its files
     * dir when there is no external storage), creating it when missing.
     */
    public static String createPathBasedOnApp(Context context, String path) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, path);
        // mkdirs does nothing when the folder exists, so repeated calls return the same path
        // without error.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
