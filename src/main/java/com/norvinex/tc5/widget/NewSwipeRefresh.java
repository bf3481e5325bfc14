package com.norvinex.tc5.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh container.
 */
public class NewSwipeRefresh extends SwipeRefreshLayout {

    public NewSwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
