package com.norvinex.tc5.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A recording wave: five round-ended bars rising from the view's bottom, shown while the app
 * listens.
 */
public class RecordWaveView extends View {

    private static final float[] LEVELS = {0.4f, 0.7f, 1f, 0.7f, 0.4f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF45B034);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) LEVELS.length;
        for (int i = 0; i < LEVELS.length; i++) {
            float left = i * step + step / 4;
            canvas.drawRoundRect(left, getHeight() * (1 - LEVELS[i]), left + step / 2, getHeight(),
                    step / 4, step / 4, paint);
        }
    }
}
