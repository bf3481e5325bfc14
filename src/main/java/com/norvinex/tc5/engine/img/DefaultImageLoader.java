/*
 * Implements IImageLoader on top of Glide, always loading through the Context given at
 * construction. The displayImage overloads load a URL, a file or a byte array into an ImageView,
 * with an error drawable and automatic disk caching. The showImg helpers add the default_adv
 * placeholder and turn file: URIs into File objects first. The decodeImage methods load a Bitmap
 * into a custom target and hand it to OnDecodeResultCallback, with disk caching off when needCache
 * is false.
 */
package com.norvinex.tc5.engine.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvinex.tc5.R;

import java.io.File;

/**
 * 基于Glide的图片加载实现
 */

public class DefaultImageLoader implements IImageLoader {

    protected Context mContext;

    public DefaultImageLoader(Context context) {
        this.mContext = context;
    }

    @Override
    public void init() {
    }

    @Override
    public void displayImage(String url, ImageView imageView, int loadingResId, int errorResId) {
        // Only the error drawable and the cache strategy are set; loadingResId is not applied.
        RequestOptions requestOptions=new RequestOptions();
        requestOptions.error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(imageView);

    }

    @Override
    public void displayImage(File imgFile, ImageView imageView, int loadingResId, int errorResId) {
        RequestOptions requestOptions=new RequestOptions();
        requestOptions.error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(mContext)
                .load(imgFile)
                .apply(requestOptions)
                .into(imageView);
    }

    @Override
    public void displayImage(byte[] byteArray, ImageView imageView, int loadingResId, int errorResId) {
        RequestOptions requestOptions=new RequestOptions();
        requestOptions.error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(mContext)
                .load(byteArray)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * imgPath must not be null, because startsWith is called on it.
     */
    public void showImg(String imgPath, ImageView vAdvImg, boolean needCache) {
        RequestOptions requestOptions=new RequestOptions();
        // default_adv shows both while loading and on failure. needCache false selects
        // DiskCacheStrategy.NONE, so the disk cache is neither read nor written.
        requestOptions.error(R.drawable.default_adv)
                .placeholder(R.drawable.default_adv)
                .diskCacheStrategy(needCache?DiskCacheStrategy.AUTOMATIC :DiskCacheStrategy.NONE);
        if(imgPath.startsWith("file:")) {
            Glide.with(mContext)
                    .load(new File(Uri.parse(imgPath).getPath()))
                    .apply(requestOptions)
                    .into(vAdvImg);
        }else{
            Glide.with(mContext)
                    .load(imgPath)
                    .apply(requestOptions)
                    .into(vAdvImg);
        }
    }

    /**
     * Uses the same path handling as above, but through the displayImage overloads, so caching is
     * always automatic and no placeholder is set.
     */
    public void showImg(String imgPath, ImageView vAdvImg) {
        if(imgPath.startsWith("file:")) {
            displayImage(new File(Uri.parse(imgPath).getPath()),vAdvImg,R.drawable.default_adv,R.drawable.default_adv);
        }else {
            displayImage(imgPath, vAdvImg, R.drawable.default_adv, R.drawable.default_adv);
        }
    }

    @Override
    public void decodeImage(final String url, int targeWidth,int targeHeight, boolean needCache, final OnDecodeResultCallback callback) {

        RequestOptions requestOptions=new RequestOptions();
        requestOptions
                .override(targeWidth,targeHeight)
                .diskCacheStrategy(needCache?DiskCacheStrategy.AUTOMATIC :DiskCacheStrategy.NONE);

        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Only the success path is wired: the decoded bitmap goes straight to
                        // onComlete.
                        callback.onComlete(resource);
                    }
                });
    }

    @Override
    public void decodeImage(String url, boolean needCache, final OnDecodeResultCallback onDecodeResultCallback) {

        // Works like the sized variant, except the bitmap keeps Glide's default size.
        RequestOptions requestOptions=new RequestOptions();
        requestOptions
                .diskCacheStrategy(needCache?DiskCacheStrategy.AUTOMATIC :DiskCacheStrategy.NONE);

        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        onDecodeResultCallback.onComlete(resource);
                    }
                });
    }
}
