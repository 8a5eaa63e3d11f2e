package com.alrezo.tornado.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipes while {@link #setNoScroll(boolean)} is on; pages then change only
 * through setCurrentItem.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean mNoScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While no-scroll is on, touches are not consumed and swipes do not change the page.
        return !mNoScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to the page's children while no-scroll is on.
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }
}
