package com.alrezo.tornado.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Item decoration of a grouped list: a divider under each row, and a title band above each row whose position is
 * a key of the group titles; the title of the group in view floats over the top of the list.
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint dividerPaint = new Paint();
    private final Paint titleBackgroundPaint = new Paint();
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dividerHeight;
    private final int titlePaddingLeft;
    private Map<Integer, String> keys = new HashMap<>();
    private int mTitleHeight;

    /**
     * @param dividerColor colour of the divider line under each row
     * @param dividerWidthDp left inset of the divider and title text, in dp
     * @param dividerHeightDp height of the divider line, in dp
     */
    public FloatingItemDecoration(Context context, int dividerColor, float dividerWidthDp, float dividerHeightDp) {
        dividerPaint.setColor(dividerColor);
        dividerHeight = dp(context, dividerHeightDp);
        titlePaddingLeft = dp(context, 15) + dp(context, dividerWidthDp);
        titleBackgroundPaint.setColor(Color.parseColor("#FFF2F2F2"));
        titlePaint.setColor(Color.parseColor("#FF333333"));
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
        mTitleHeight = dp(context, 30);
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void setKeys(Map<Integer, String> keys) {
        this.keys.clear();
        this.keys.putAll(keys);
    }

    public void setmTitleHeight(int titleHeight) {
        this.mTitleHeight = titleHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, keys.containsKey(position) ? mTitleHeight : 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, dividerPaint);
            String title = keys.get(position);
            if (title != null) {
                drawTitle(c, left, right, child.getTop() - mTitleHeight, title);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        String title = null;
        for (int position = first; position >= 0 && title == null; position--) {
            title = keys.get(position);
        }
        if (title != null) {
            drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop(), title);
        }
    }

    private void drawTitle(Canvas c, int left, int right, int top, String title) {
        c.drawRect(left, top, right, top + mTitleHeight, titleBackgroundPaint);
        Paint.FontMetrics metrics = titlePaint.getFontMetrics();
        float baseline = top + (mTitleHeight - metrics.bottom - metrics.top) / 2f;
        c.drawText(title, left + titlePaddingLeft, baseline, titlePaint);
    }
}
