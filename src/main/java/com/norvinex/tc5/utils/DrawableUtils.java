/*
 * Lets HTML shown in a TextView include remote images. The getter hands Html an empty drawable at
 * once, and Glide fills it in later on the main thread, after which the text is set again so the
 * layout picks up the image.
 */
package com.norvinex.tc5.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class DrawableUtils {

    /**
     * Html.ImageGetter for a TextView: each &lt;img&gt; gets an empty drawable at once; Glide loads the
     * image, fits it to the view's width, and the text is set again so that it shows.
     */
    public static class MImageGetter implements Html.ImageGetter {
        private final TextView textView;
        private final Context context;

        public MImageGetter(TextView textView, Context context) {
            this.textView = textView;
            this.context = context;
        }

        @Override
        public Drawable getDrawable(String source) {
            // A LevelListDrawable starts with no drawable for its level and empty bounds, so it
            // takes no space until the image arrives.
            final LevelListDrawable drawable = new LevelListDrawable();
            Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    // This is the content width; it is 0 or less before layout, and then the image
                    // keeps its own size.
                    int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (max > 0 && width > max) {
                        // Scales down keeping the aspect ratio: a 1200x800 image in a 640-wide
                        // view with 20 px padding on each side gets max 600 and height
                        // 800*600/1200 = 400.
                        height = height * max / width;
                        width = max;
                    }
                    drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), resource));
                    drawable.setBounds(0, 0, width, height);
                    drawable.setLevel(1);
                    // Setting the same text again makes the TextView lay out again with the
                    // drawable's new bounds.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            return drawable;
        }
    }
}
