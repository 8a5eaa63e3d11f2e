package com.alrezo.tornado.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Separates the rows of a vertical list with a 1dp light grey line.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();

    public MyItemDecoration() {
        mPaint.setColor(Color.parseColor("#EEEEEE"));
    }

    private static int lineHeight(View view) {
        // At least 1px: at density 2.75 this truncates to 2px.
        return Math.max(1, (int) view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Reserves space below each row for the line, so drawing it covers no row content.
        outRect.set(0, 0, 0, lineHeight(view));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line fills the gap reserved under the child. It does not follow the translation
            // of animated rows.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + lineHeight(child), mPaint);
        }
    }
}
