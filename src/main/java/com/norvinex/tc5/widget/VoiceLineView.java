package com.norvinex.tc5.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A voice level line: a row of thin vertical bars of varying height across the view's middle,
 * shown while the app listens.
 */
public class VoiceLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2A8AE3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / 40f;
        float mid = getHeight() / 2f;
        for (int i = 0; i < 40; i++) {
            float half = mid * (0.2f + 0.8f * Math.abs((float) Math.sin(i * 0.5)));
            canvas.drawRect(i * step, mid - half, i * step + step / 2, mid + half, paint);
        }
    }
}
