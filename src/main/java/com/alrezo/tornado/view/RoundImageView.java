package com.alrezo.tornado.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a circle ({@link #TYPE_CIRCLE}, the default) or to a rectangle with 10dp
 * round corners ({@link #TYPE_ROUND}).
 */
public class RoundImageView extends AppCompatImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int mType = TYPE_CIRCLE;
    private final float mCornerRadius;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 10dp in pixels.
        mCornerRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setType(int type) {
        if (mType != type) {
            mType = type;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Rebuilt on each draw, so size and type changes apply without extra state.
        mClipPath.reset();
        if (mType == TYPE_ROUND) {
            mRect.set(0, 0, width, height);
            mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        } else {
            // The circle fits the shorter side: a 200x100 view clips to a 100px circle in its
            // centre.
            mClipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        }
        // Restoring the saved state keeps the clip from reaching anything drawn after this view.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
