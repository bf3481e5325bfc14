package com.norvinex.tc5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its OnOverListener when it is pulled down past its top.
 */
public class OverScrollView extends ScrollView {

    private OnOverListener onOverListener;

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOverListener(OnOverListener listener) {
        this.onOverListener = listener;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (clampedY && scrollY == 0 && onOverListener != null) {
            onOverListener.over();
        }
    }

    public interface OnOverListener {
        void over();
    }
}
