/*
 * Writes bitmaps to PNG files under the app's images folder.
 */
package com.norvinex.tc5.utils;

import android.graphics.Bitmap;

import com.norvinex.tc5.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /** Saves the bitmap as {@code name}.png in the app's "images" folder and returns its path, or null on failure. */
    public static String saveImage2Path(Bitmap bitmap, String name) {
        // FileUtils creates the folder first; an existing file with the same name is overwritten.
        File file = new File(FileUtils.createPathBasedOnApp(BaseApplication.getAppContext(), "images"), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
