// Stand-in for RulerView (com.zhzh.rulerlib, not served): a horizontal scale of whole values, one tick each, with
// the current value under a centre mark; a horizontal drag moves the scale and tells the listener the new value.
package com.zhzh.rulerlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RulerView extends View {
    private static final int MIN = 0;
    private static final int MAX = 999;

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float spacing;
    private int value;
    private float downX;
    private int downValue;
    private OnValueChangedListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = 10 * context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public void scrollToValue(int value) {
        this.value = Math.max(MIN, Math.min(MAX, value));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downValue = value;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int moved = Math.max(MIN, Math.min(MAX, downValue + Math.round((downX - event.getX()) / spacing)));
                if (moved != value) {
                    value = moved;
                    invalidate();
                    if (listener != null) listener.onValueChanged(value);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        int half = (int) (centre / spacing) + 1;
        paint.setColor(Color.GRAY);
        for (int v = Math.max(MIN, value - half); v <= Math.min(MAX, value + half); v++) {
            float x = centre + (v - value) * spacing;
            float length = v % 10 == 0 ? getHeight() / 2f : getHeight() / 4f;
            canvas.drawLine(x, 0, x, length, paint);
            if (v % 10 == 0) canvas.drawText(String.valueOf(v), x, getHeight() - 4, paint);
        }
        paint.setColor(Color.rgb(0x1C, 0xC8, 0x90));
        canvas.drawRect(centre - 2, 0, centre + 2, getHeight() / 2f, paint);
    }
}
