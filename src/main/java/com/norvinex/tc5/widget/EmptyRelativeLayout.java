package com.norvinex.tc5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A RelativeLayout that can show a centred "暂无数据" (no data) text over its children.
 */
public class EmptyRelativeLayout extends RelativeLayout {

    private TextView noData;

    public EmptyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNoData() {
        if (noData == null) {
            noData = new TextView(getContext());
            noData.setText("暂无数据");
            noData.setGravity(Gravity.CENTER);
            addView(noData, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        noData.setVisibility(VISIBLE);
    }

    public void hideNoData() {
        if (noData != null) {
            noData.setVisibility(GONE);
        }
    }
}
