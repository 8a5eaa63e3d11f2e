/*
 * Parent layout that takes every touch from its children and reports a press through
 * GestureEventListener. onInterceptTouchEvent always returns true, so events go to this view's
 * onTouchEvent instead of the children; on ACTION_DOWN that method resets moveValue, records the
 * down x, logs it and calls clickEvent.
 */
package com.alrezo.tornado.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.alrezo.tornado.utils.LLog;

/**
 * Describe:手势父布局
 */
public class GestureLinearlayout extends LinearLayout {
    //左右滑动值
    float moveValue = 0;
    float downValue = 0;
    private GestureEventListener gestureEventListener;
    private boolean flag;

    public GestureLinearlayout(Context context) {
        super(context);

    }


    public GestureLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //拦截所有子View的触摸事件，交给自己的onTouchEvent处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    //按下时回调点击事件，不消费事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                moveValue = 0;
                downValue = event.getX();
                LLog.d("GestureLinearlayout", "ACTION_DOWN：" + downValue);
                // With no listener set, the press is only logged.
                if (gestureEventListener != null) {
                    gestureEventListener.clickEvent();
                }
                break;
        }
        // Returning false, even on down, leaves the gesture unconsumed, so by standard Android
        // dispatch the rest of it goes back to the parent rather than here.
        return false;

    }


    public void setGestureEventListener(GestureEventListener gestureEventListener) {
        this.gestureEventListener = gestureEventListener;
    }

    /**
     * 点击回调
     */
    public interface GestureEventListener {


        /**
         * 点击事件
         */
        void clickEvent();

    }
}
