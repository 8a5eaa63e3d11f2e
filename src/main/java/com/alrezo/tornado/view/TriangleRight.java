/*
 * Draws a small filled black arrowhead pointing right, the mirror image of the left-pointing one,
 * inside the view's top-left 6dp square, converting each coordinate from dp at draw time.
 */
package com.alrezo.tornado.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.alrezo.tornado.utils.ScreenUtils;

/**
 * 向右的三角形
 */
public class TriangleRight extends View {
    public TriangleRight(Context context) {
        super(context);
    }

    public TriangleRight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TriangleRight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        Path path = new Path();
        // Trace: start at (0,0), run to the tip edge at x=6dp from y=3dp down to y=4dp, then back
        // to (0,6dp); close joins the last point to the origin, giving a triangle with a 1dp flat
        // tip.
        path.moveTo(0, 0);
        path.lineTo(ScreenUtils.dpToPx(getContext(), 6), ScreenUtils.dpToPx(getContext(), 3));
        path.lineTo(ScreenUtils.dpToPx(getContext(), 6), ScreenUtils.dpToPx(getContext(), 4));
        path.lineTo(0, ScreenUtils.dpToPx(getContext(), 6));
        path.close();
        canvas.drawPath(path, paint);
    }

}
