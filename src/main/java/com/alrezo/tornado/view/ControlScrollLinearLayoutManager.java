package com.alrezo.tornado.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling can be switched off, e.g. for a list inside a scrolling
 * page.
 */
public class ControlScrollLinearLayoutManager extends LinearLayoutManager {
    private boolean mScrollEnabled = true;

    public ControlScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // When off, the RecyclerView neither drags nor flings, whatever its orientation.
        return mScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mScrollEnabled && super.canScrollHorizontally();
    }
}
