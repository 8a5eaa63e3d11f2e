/*
 * A RecyclerView that, once it has children, measures itself at a fixed height in pixels: 400dp by
 * default, or whatever setMaxHeight sets.
 */
package com.alrezo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.alrezo.utils.ScreenUtils;

public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        mMaxHeight = ScreenUtils.dip2px(context, 400);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mMaxHeight = ScreenUtils.dip2px(context, 400);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(getChildCount()>0){
            // The height is used as is, not capped by content or by the parent's spec; with no
            // children, normal measuring applies.
            setMeasuredDimension(widthMeasureSpec,mMaxHeight);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setMaxHeight(int maxHeight){
        mMaxHeight = maxHeight;
    }
}
