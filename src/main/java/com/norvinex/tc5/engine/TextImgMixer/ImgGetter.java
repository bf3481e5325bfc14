/*
 * Supplies the images for img tags when HTML is rendered into a TextView. getDrawable returns an
 * empty LevelListDrawable at once and lets Glide load the source in the background. When the image
 * arrives it is placed into that same drawable, and the TextView is made to lay its text out again
 * so the image appears.
 */
package com.norvinex.tc5.engine.TextImgMixer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.baidu.speech.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 负责HTML文本中的图片显示
 */

public class ImgGetter implements Html.ImageGetter{

    private Context context;
    private TextView container;

    /**
     * 构造函数
     *  context 为TextView所在Context，建议使用Activity
     */
    public ImgGetter(TextView container, Context context) {
        this.context = context;
        this.container = container;
    }


    @Override
    public Drawable getDrawable(String source) {

        LogUtil.e("图片地址==》》》", source);
        // This is returned before loading finishes. With no levels and zero bounds it takes no
        // space until the Glide callback fills it.
        final LevelListDrawable drawable = new LevelListDrawable();

        Glide.with(context).load(source).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource != null) {
                    drawable.addLevel(1, 1, resource);
                    // The bounds are twice the image's minimum size, so a 60x20 image occupies
                    // 120x40 in the text.
                    drawable.setBounds(0, 0, resource.getMinimumWidth() * 2, resource.getMinimumHeight() * 2);
                    // Selecting level 1 switches the drawable to the image just added under that
                    // level.
                    drawable.setLevel(1);
                    container.invalidate();
                    // Setting the same text again makes the TextView measure the span anew, so the
                    // new bounds take effect.
                    container.setText(container.getText());
                }
            }
        });

        return drawable;
    }
}
