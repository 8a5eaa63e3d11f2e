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

/** The small black triangle pointing up under a tip, the upward sibling of TriangleRight. */
public class TriangleTop extends View {
    public TriangleTop(Context context) {
        super(context);
    }

    public TriangleTop(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TriangleTop(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        Path path = new Path();
        // A 6dp by 6dp triangle, apex at 3dp on the top edge, drawn from the view's top-left; a
        // larger view leaves the rest empty.
        path.moveTo(0, ScreenUtils.dpToPx(getContext(), 6));
        path.lineTo(ScreenUtils.dpToPx(getContext(), 3), 0);
        path.lineTo(ScreenUtils.dpToPx(getContext(), 6), ScreenUtils.dpToPx(getContext(), 6));
        path.close();
        canvas.drawPath(path, paint);
    }
}
