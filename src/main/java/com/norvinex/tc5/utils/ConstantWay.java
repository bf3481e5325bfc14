/*
 * Sets a TextView's text size in pixels, so a getDimension value that is already scaled, e.g. 32
 * for 16sp at density 2, is not scaled again.
 */
package com.norvinex.tc5.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public class ConstantWay {
    /** Sets the text size in pixels, as Resources.getDimension gives it. */
    public static void setTextSize(Context context, TextView textView, float px) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }
}
