package com.alrezo.tornado.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings that grow from the centre and fade out while {@link #startMoving()} runs; a new ring starts
 * every 600 ms and each lives 1800 ms. {@link #stopMoving()} clears them.
 */
public class WaterRippleView extends View {
    private static final long RING_LIFE = 1800;
    private static final long RING_GAP = 600;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mStartTime;
    private boolean mMoving;

    public WaterRippleView(Context context) {
        this(context, null);
    }

    public WaterRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
    }

    public void startMoving() {
        mStartTime = System.currentTimeMillis();
        mMoving = true;
        invalidate();
    }

    public void stopMoving() {
        mMoving = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mMoving) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        long elapsed = System.currentTimeMillis() - mStartTime;
        // Rings are born every RING_GAP ms; walking back from the latest, those younger than
        // RING_LIFE are drawn, at most three. At 1300 ms the rings born at 1200, 600 and 0 show.
        for (long born = (elapsed / RING_GAP) * RING_GAP; born >= 0 && elapsed - born < RING_LIFE; born -= RING_GAP) {
            float progress = (elapsed - born) / (float) RING_LIFE;
            // Alpha falls from 160 to 0 as the ring grows to half the shorter side.
            mPaint.setAlpha((int) (160 * (1 - progress)));
            canvas.drawCircle(cx, cy, maxRadius * progress, mPaint);
        }
        // Asks for the next frame; once stopped, onDraw returns early and the loop ends.
        postInvalidateOnAnimation();
    }
}
