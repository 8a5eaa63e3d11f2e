package com.alrezo.tornado.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Overscroll bounce for a scrolling view: dragging past its top or bottom moves the view by half
 * the extra distance, and releasing springs it back. The touch is still handed to the view.
 */
public class BounceTouchListener implements View.OnTouchListener {

    public interface OnTranslateListener {
        void onTranslate(float translation);
    }

    private static final long RETURN_MILLIS = 200;

    private final View mMainView;
    private final OnTranslateListener mListener;
    private float mDownY;
    private boolean mDragging;

    private BounceTouchListener(View mainView, OnTranslateListener listener) {
        mMainView = mainView;
        mListener = listener;
    }

    public static BounceTouchListener create(View mainView, OnTranslateListener listener) {
        return new BounceTouchListener(mainView, listener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates, so the view's own translation does not distort the drag
                // distance.
                mDownY = event.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - mDownY;
                // -1 asks about scrolling up; being unable to scroll that way means the view is at
                // its top.
                boolean atTop = !mMainView.canScrollVertically(-1);
                boolean atBottom = !mMainView.canScrollVertically(1);
                if ((dy > 0 && atTop) || (dy < 0 && atBottom)) {
                    mDragging = true;
                    // Half the finger distance: a 100 px drag moves the view 50 px.
                    translate(dy / 2f);
                } else if (!mDragging) {
                    // While the view can still scroll, the start point follows the finger, so
                    // overscroll is measured from where the edge was reached.
                    mDownY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // The listener also hears each step of the spring back.
                    mMainView.animate().translationY(0f).setDuration(RETURN_MILLIS)
                            .setUpdateListener(a -> notifyTranslate(mMainView.getTranslationY())).start();
                }
                mDragging = false;
                break;
            default:
                break;
        }
        // Returning false leaves the event to the view, so its own scrolling keeps working.
        return false;
    }

    private void translate(float translation) {
        mMainView.setTranslationY(translation);
        notifyTranslate(translation);
    }

    private void notifyTranslate(float translation) {
        if (mListener != null) mListener.onTranslate(translation);
    }
}
