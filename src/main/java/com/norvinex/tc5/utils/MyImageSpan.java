/*
 * An ImageSpan with no added behaviour; verticalAlignment takes ImageSpan constants such as
 * ALIGN_BOTTOM or ALIGN_BASELINE.
 */
package com.norvinex.tc5.utils;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {
    public MyImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
