/*
 * A Glide bitmap transformation that rounds the corners of a loaded image. The radius is fixed in
 * pixels at construction from a dp value. transform repaints the source through a shader into a
 * rounded rectangle of the same size.
 */
package com.norvinex.tc5.engine.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide圆角图片变换，圆角大小以dp传入
 */

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Corner radius in pixels.
     */
    private float radius = 0f;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        super();
        // The radius is dp times screen density; for example, the default 4 dp at a density of 2.0
        // gives 8 px.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result keeps the source's own size.
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // A same-size ARGB_8888 bitmap is taken from Glide's pool where possible and created fresh
        // otherwise. The alpha channel keeps the cut-off corners transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        //与原图一样大小的目标图
        Canvas canvas = new Canvas(result);//将画布作用于目标图上
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the source one to one onto the canvas. Only the parts inside the rounded
        // rectangle are painted, and the corners stay transparent.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        //以原图为着色器画一个圆角矩形
        RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);//根据画笔画一个圆角
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
