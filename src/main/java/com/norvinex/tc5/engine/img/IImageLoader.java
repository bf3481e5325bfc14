/*
 * Declares the image-loading operations the app uses, so a loader such as DefaultImageLoader can
 * be swapped without touching callers. It covers displaying into an ImageView from a URL, a file
 * or a byte array, and decoding a URL to a Bitmap delivered through OnDecodeResultCallback.
 */
package com.norvinex.tc5.engine.img;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

/**
 * 统一管理所有图片加载框架的接口，以便想换就换
 */

public interface IImageLoader {
    /**
     * Receives the result of decodeImage: the bitmap on success, or a message on failure.
     */
    public interface OnDecodeResultCallback {
        void onComlete(Bitmap bitmap);

        void onFailed(String msg);
    }

    void init();

    void displayImage(String url, ImageView img, int loadingResId, int errorResId);

    void displayImage(File imgFile, ImageView img, int loadingResId, int errorResId);

    void displayImage(byte[] byteArray, ImageView img, int loadingResId, int errorResId);

    /**
     * needCache decides whether the disk cache may be used, and the sized form decodes to the
     * given width and height.
     */
    void decodeImage(String url,int targeWidth,int targeHeight, boolean needCache,final OnDecodeResultCallback onDecodeResultCallback);
    void decodeImage(String url, boolean needCache,final OnDecodeResultCallback onDecodeResultCallback);
}
