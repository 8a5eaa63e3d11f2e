package com.alrezo.tornado.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports where a RecyclerView has been scrolled to (top, bottom, in between) and the direction
 * of each scroll step.
 */
public class RecyclerViewScrollHelper extends RecyclerView.OnScrollListener {

    public interface OnScrollPositionChangedListener {
        void onScrollToTop();

        void onScrollToBottom();

        /**
         * isDown: the last step went down; isActivity: the user is dragging.
         */
        void onScrollToUnknown(boolean isDown, boolean isActivity);
    }

    public interface OnScrollDirectionChangedListener {
        /**
         * Each value is -1, 0 or 1, the sign of the last step on that axis.
         */
        void onScrollDirectionChanged(int horizontal, int vertical);
    }

    private final OnScrollPositionChangedListener mPositionListener;
    private OnScrollDirectionChangedListener mDirectionListener;
    private boolean mDragging;

    /**
     * The position listener is fixed here; if it is null, no position reports are sent.
     */
    public RecyclerViewScrollHelper(OnScrollPositionChangedListener listener) {
        mPositionListener = listener;
    }

    public void attachToRecycleView(RecyclerView recyclerView) {
        // The helper is added rather than set, so other scroll listeners stay. Attaching it twice
        // reports each step twice.
        recyclerView.addOnScrollListener(this);
    }

    public void setScrollDirectionChangedListener(OnScrollDirectionChangedListener listener) {
        mDirectionListener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Settling after a fling counts as not dragging.
        mDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (mDirectionListener != null) {
            // This is sent on every step, even when the signs repeat the previous ones. A layout
            // pass can report 0, 0.
            mDirectionListener.onScrollDirectionChanged(Integer.signum(dx), Integer.signum(dy));
        }
        if (mPositionListener == null) return;
        // Top is checked first, so a list too short to scroll always reports top, never bottom.
        if (!recyclerView.canScrollVertically(-1)) {
            mPositionListener.onScrollToTop();
        } else if (!recyclerView.canScrollVertically(1)) {
            mPositionListener.onScrollToBottom();
        } else {
            // A dy of 0 counts as not down.
            mPositionListener.onScrollToUnknown(dy > 0, mDragging);
        }
    }
}
