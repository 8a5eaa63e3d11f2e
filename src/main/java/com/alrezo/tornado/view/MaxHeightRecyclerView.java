/*
 * A RecyclerView whose measured height becomes a fixed limit as soon as it has any child views,
 * and which is measured normally while it is empty.
 */
package com.alrezo.tornado.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.utils.ScreenUtils;

public class MaxHeightRecyclerView extends RecyclerView {
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        // Both constructors set the default limit the same way, from ScreenUtils.dip2px(context,
        // 400).
        mMaxHeight = ScreenUtils.dip2px(context, 400);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxHeight = ScreenUtils.dip2px(context, 400);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The limit is used as the exact height rather than a cap, so a single short item still
        // yields the full mMaxHeight.
        if(getChildCount() > 0) {
            // Limit the maximum height
            setMeasuredDimension(widthSpec, mMaxHeight);
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    public void setMaxHeight(int maxHeight) {
        // This does not call requestLayout, so a new value takes effect on the next measure pass.
        mMaxHeight = maxHeight;
    }
}
