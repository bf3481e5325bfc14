/*
 * Reserves space under every child and paints a filled rectangle of that height into it, so rows
 * are separated by a line of one colour.
 */
package com.norvinex.tc5.adapter.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid divider below each row of a vertical list (the only orientation the app passes).
 */
public class LinearLayoutDivider extends RecyclerView.ItemDecoration {

    private int height = 1;
    private final Paint paint = new Paint();

    public LinearLayoutDivider(Context context, int orientation) {
    }

    /**
     * height in pixels, color as an ARGB value.
     */
    public void setDividerStyle(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adds height pixels below each child, the last one included, so a list of 10 rows grows
        // by 10 * height.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Paints into the gap that getItemOffsets reserved, from each child's bottom edge down
            // by height and across the child's own width.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
