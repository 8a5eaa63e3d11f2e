/*
 * Takes every touch away from its children and reports each touch-down to a listener, so the whole
 * area acts as one tap target.
 */
package com.alrezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.alrezo.utils.LLog;

/**
 * 自定义的layout，在此仅用来检测点击事件
 */

public class GestureLinearlayout extends LinearLayout {

    float moveValue = 0;
    float downValue = 0;
    private GestureEventListener gestureEventListener;
    private boolean enabled;
    public GestureLinearlayout(Context context) {
        super(context);
    }

    public GestureLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true means children never receive touches, and each event goes to this
        // layout's onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveValue = 0;
                downValue = event.getX();
                LLog.d("GestureLinearlayout", "ACTION_DOWN：" + downValue);
                if (gestureEventListener != null) {
                    // The callback fires on press, before the finger lifts, and for any gesture,
                    // drags included.
                    gestureEventListener.clickEvent();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning false on ACTION_DOWN declines the gesture, so the move and up cases are never
        // reached and the touch passes back to the parent.
        return false;
    }


    /**
     * 监听点击屏幕事件
     */
    public interface GestureEventListener {
        void clickEvent();
    }

    public void setGestureEventListener(GestureEventListener gestureEventListener) {
        this.gestureEventListener = gestureEventListener;
    }

}
