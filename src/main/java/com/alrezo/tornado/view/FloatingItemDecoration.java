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
 * A list divider that also draws a group title above each row where a group starts (the keys:
 * adapter position to title), and keeps the current group's title floating at the top.
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mDividerPaint = new Paint();
    private final Paint mTitleBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mDividerWidth;
    private final int mDividerHeight;
    private final int mTextPadding;
    private Map<Integer, String> mKeys = new HashMap<>();
    private int mTitleHeight;

    /** The divider's colour, and its width and height in dp. */
    public FloatingItemDecoration(Context context, int dividerColor, float dividerWidthDp, float dividerHeightDp) {
        mDividerPaint.setColor(dividerColor);
        mDividerWidth = dp(context, dividerWidthDp);
        mDividerHeight = dp(context, dividerHeightDp);
        // Defaults to 40dp; setmTitleHeight takes pixels, not dp.
        mTitleHeight = dp(context, 40);
        mTextPadding = dp(context, 16);
        mTitleBackgroundPaint.setColor(Color.parseColor("#EEEEEE"));
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void setKeys(Map<Integer, String> keys) {
        mKeys = keys;
    }

    public void setmTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row that starts a group gets room for its title above it, any other row gets the
        // divider height; the divider width goes on the right.
        outRect.set(0, mKeys.containsKey(position) ? mTitleHeight : mDividerHeight, mDividerWidth, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int top = child.getTop();
            if (mKeys.containsKey(position)) {
                // The title fills the gap that getItemOffsets left above this row.
                drawTitle(c, left, right, top - mTitleHeight, mKeys.get(position));
            } else {
                c.drawRect(left, top - mDividerHeight, right, top, mDividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        String title = null;
        // Walks back from the first visible row to the nearest group start; if no key lies at or
        // before it, no floating title is drawn.
        for (int p = first; p >= 0 && title == null; p--) {
            title = mKeys.get(p);
        }
        if (title == null) return;
        // The next group's title pushes the floating one up as it arrives.
        int top = parent.getPaddingTop();
        if (parent.getChildCount() > 1) {
            View next = parent.getChildAt(1);
            if (mKeys.containsKey(parent.getChildAdapterPosition(next))) {
                // Keeps the floating title's bottom at the top of the incoming title: with 120px
                // titles and the next row's top at 200, the floating title is drawn from -40.
                top = Math.min(top, next.getTop() - 2 * mTitleHeight);
            }
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, title);
    }

    private void drawTitle(Canvas c, int left, int right, int top, String title) {
        c.drawRect(left, top, right, top + mTitleHeight, mTitleBackgroundPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Font metrics top is negative and bottom positive, so this centres the text's box in the
        // title band.
        float baseline = top + (mTitleHeight - metrics.bottom - metrics.top) / 2f;
        c.drawText(title, left + mTextPadding, baseline, mTextPaint);
    }
}
