// Stand-in for the unserved com.oubowu sticky item decoration library: keeps the last header row
// (rows of the given view type) above the first visible row shown in a StickyHeadContainer.
package com.oubowu.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer mContainer;
    private final int mHeaderViewType;
    private OnStickyChangeListener mListener;
    private int mStickyPosition = -1;

    public StickyItemDecoration(StickyHeadContainer container, int headerViewType) {
        mContainer = container;
        mHeaderViewType = headerViewType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) return;
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int header = -1;
        for (int i = first; i >= 0; i--) {
            if (i < adapter.getItemCount() && adapter.getItemViewType(i) == mHeaderViewType) {
                header = i;
                break;
            }
        }
        if (header < 0) {
            mStickyPosition = -1;
            if (mListener != null) mListener.onInVisible();
            return;
        }
        if (header != mStickyPosition) {
            mStickyPosition = header;
            mContainer.onDataChange(header);
        }
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == mHeaderViewType) {
                if (child.getTop() < mContainer.getHeight()) offset = child.getTop() - mContainer.getHeight();
                break;
            }
        }
        if (mListener != null) mListener.onScrollable(offset);
    }
}
