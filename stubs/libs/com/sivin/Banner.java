// Stand-in for com.sivin.Banner: a plain container view, as the app only binds it and calls none of its members.
package com.sivin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
