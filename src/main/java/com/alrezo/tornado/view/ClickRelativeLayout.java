/*
 * Takes every touch away from its children and sorts each gesture by horizontal travel from the
 * press point, consuming a click or a leftward move and declining a rightward move of more than 10
 * pixels.
 */
package com.alrezo.tornado.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alrezo.tornado.utils.LLog;

/**
 * 事件布局，防止滑动时点击
 */
public class ClickRelativeLayout extends RelativeLayout {
    /**
     * Horizontal travel since the last press; positive means the finger moved right.
     */
    float moveValue = 0;
    float downValue = 0;

    public ClickRelativeLayout(Context context) {
        super(context);
    }

    public ClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends all events to onTouchEvent, so child views never receive touches.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cases have no break, so DOWN runs through MOVE and UP: right after a press moveValue is
        // 0 and UP's test returns true. A travel of exactly ±10 matches no branch and returns
        // false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {//按键处理
                moveValue = 0;
                downValue = event.getX();
                LLog.d("ClickRelativeLayout", "ACTION_DOWN：" + downValue);
            }
            case MotionEvent.ACTION_MOVE: {//按键处理
                moveValue = event.getX() - downValue;

                LLog.d("ClickRelativeLayout", "移动距离：" + moveValue);
            }
            case MotionEvent.ACTION_UP: {
                LLog.d("ClickRelativeLayout","抬手");
                if (moveValue > 10) {
                    LLog.d("ClickRelativeLayout", "抬起手时右移了10");
                    return false;
                } else if (moveValue < -10) {
                    LLog.d("ClickRelativeLayout", "抬起手时左移了10");
                    return true;
                } else if (Math.abs(moveValue) < 10) {
                    LLog.d("ClickRelativeLayout", "点击一次");
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

}
