package com.norvinex.tc5.widget;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norvinex.tc5.engine.TextImgMixer.ImgGetter;

/**
 * A TextView showing HTML with its images (text and pictures mixed), the images loaded by
 * ImgGetter. Links in the text take taps unless blockImgclick(true) leaves the taps to the row
 * that holds the view.
 */
public class WordImgChaosTextView extends TextView {

    private boolean blockImgClick;

    public WordImgChaosTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void blockImgclick(boolean block) {
        this.blockImgClick = block;
    }

    public void setHtmlFromString(String html) {
        setText(Html.fromHtml(html, new ImgGetter(this, getContext()), null));
        setMovementMethod(blockImgClick ? null : LinkMovementMethod.getInstance());
    }
}
