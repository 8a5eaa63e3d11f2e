// Stand-in for CarouselLayoutManager of ViewPagerLayoutManager (com.leochuan, not served): a horizontal carousel;
// item centers are itemSpace apart, the centered item is full size and the others shrink towards minScale.
package com.leochuan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    private final int itemSpace;
    private float minScale = 0.8f;
    private float offset;

    public CarouselLayoutManager(Context context, int itemSpace) {
        this.itemSpace = Math.max(1, itemSpace);
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private float maxOffset() {
        return Math.max(0, (getItemCount() - 1) * itemSpace);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) return;
        offset = Math.max(0, Math.min(maxOffset(), offset));
        for (int i = 0; i < getItemCount(); i++) {
            float x = i * itemSpace - offset;
            if (Math.abs(x) > getWidth()) continue;
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - w) / 2 + Math.round(x);
            int top = (getHeight() - h) / 2;
            layoutDecorated(view, left, top, left + w, top + h);
            float fraction = Math.min(1f, Math.abs(x) / itemSpace);
            float scale = 1f - (1f - minScale) * fraction;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setZ(1f - fraction);
        }
        removeAndRecycleScrapInt(recycler);
    }

    private void removeAndRecycleScrapInt(RecyclerView.Recycler recycler) {
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        float target = Math.max(0, Math.min(maxOffset(), offset + dx));
        int consumed = Math.round(target - offset);
        offset = target;
        onLayoutChildren(recycler, state);
        return consumed;
    }

    /** The adapter position of the item nearest the center. */
    public int getCurrentPosition() {
        return Math.round(offset / itemSpace);
    }

    public int getSelectedPosition() {
        return getCurrentPosition();
    }

    public void setSelectedPosition(int position) {
        scrollToPosition(position);
    }

    /** Pixels to scroll so that the item at position is centered. */
    public int getOffsetToPosition(int position) {
        return Math.round(position * itemSpace - offset);
    }

    @Override
    public void scrollToPosition(int position) {
        offset = position * (float) itemSpace;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollBy(getOffsetToPosition(position), 0);
    }
}
