/*
 * Draws a small filled black arrowhead pointing left in the top-left corner of the view, sized in
 * dp so it scales with screen density. The tip is not a point but a 1dp vertical edge on the left
 * side.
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

public class TriangleLeft extends View {
    public TriangleLeft(Context context) {
        super(context);
    }

    public TriangleLeft(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TriangleLeft(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paint and Path are rebuilt on every draw; the paint keeps its default fill style, so the
        // closed path is filled rather than outlined.
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        Path path = new Path();
        path.moveTo(ScreenUtils.dpToPx(getContext(), 6), 0);
        path.lineTo(0, ScreenUtils.dpToPx(getContext(), 3));
        path.lineTo(0, ScreenUtils.dpToPx(getContext(), 4));
        path.lineTo(ScreenUtils.dpToPx(getContext(), 6), ScreenUtils.dpToPx(getContext(), 6));
        path.close();
        canvas.drawPath(path, paint);
    }

}
