/*
 * Hands a downloaded APK to the system installer.
 */
package com.norvinex.tc5.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.norvinex.tc5.base.BaseApplication;

import java.io.File;

public class AppUtils {
    /** Opens the system installer for the APK at {@code path}, shared through the app's FileProvider. */
    public static void installApk(Context context, String path) {
        // getUriForFile throws IllegalArgumentException when path lies outside the folders the
        // provider is set up to share.
        Uri uri = FileProvider.getUriForFile(context, BaseApplication.getFileProviderName(), new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK lets a non-activity
        // context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
