// Stand-in for BaseRatingBar of SimpleRatingBar (com.willy.ratingbar, not served): a row of stars with a rating
// (0..numStars, half steps); the user sets it by tapping or dragging unless it is an indicator.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int numStars = 5;
    private float rating;
    private boolean isIndicator;
    private OnRatingChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    /**
     * XML attributes such as srb_numStars, srb_rating or srb_isIndicator are not read here; the
     * library applies them.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setMinimumHeight((int) (20 * getResources().getDisplayMetrics().density));
        setMinimumWidth((int) (110 * getResources().getDisplayMetrics().density));
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        float stepped = Math.round(Math.max(0, Math.min(numStars, value)) * 2) / 2f;
        if (stepped == rating) return;
        rating = stepped;
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    public int getNumStars() {
        return numStars;
    }

    public void setNumStars(int numStars) {
        this.numStars = numStars;
        invalidate();
    }

    public boolean isIndicator() {
        return isIndicator;
    }

    public void setIsIndicator(boolean indicator) {
        isIndicator = indicator;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator) return false;
        float cell = getWidth() / (float) numStars;
        setRating((float) Math.ceil(event.getX() / cell * 2) / 2f, true);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) numStars;
        float r = Math.min(cell, getHeight()) / 2f * 0.9f;
        for (int i = 0; i < numStars; i++) {
            float cx = cell * i + cell / 2, cy = getHeight() / 2f;
            star.reset();
            for (int k = 0; k < 10; k++) {
                double angle = Math.PI / 2 + k * Math.PI / 5;
                float rr = k % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (rr * Math.cos(angle)), y = cy - (float) (rr * Math.sin(angle));
                if (k == 0) star.moveTo(x, y);
                else star.lineTo(x, y);
            }
            star.close();
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                paint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }
}
