/*
 * Takes every touch for itself, away from its children, and sorts each gesture by horizontal
 * travel from the down point. It logs the outcome, and its return value is its only effect on
 * event handling.
 */
package com.alrezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alrezo.utils.LLog;

public class ClickRelativeLayout extends RelativeLayout {

    //定义两个属性来记录各种值
    float moveValue = 0;// 移动距离
    float downValue = 0;// 按下时的值

    public ClickRelativeLayout(Context context) {
        super(context);
    }

    public ClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //拦截所有触摸事件，由自己处理，不再向子控件传递
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true means child views never receive the touch events that reach this layout.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // DOWN falls through MOVE into the UP checks with a travel of 0, so it returns true and
        // claims the gesture. A MOVE from x 100 to 115 gives 15, which logs and returns false; a
        // move to 80 gives -20 and returns true. UP reuses the travel from the last MOVE, and
        // exactly plus or minus 10 matches no branch and returns false.
        switch (event.getAction()) {
            //如果接触到View，设置默认值
            case MotionEvent.ACTION_DOWN:
                //重置移动值
                moveValue = 0;
                //重置按压屏幕时的值
                downValue = event.getX();
                LLog.d("ClickRelativeLayout", "ACTION_DOWN\uff1a" + downValue);
                //这里不加break，按下后继续执行ACTION_MOVE

            case MotionEvent.ACTION_MOVE:
                //时时更新移动值
                moveValue = event.getX() - downValue;
                LLog.d("ClickRelativeLayout", "\u79fb\u52a8\u8ddd\u79bb\uff1a" + moveValue);
                //这里不加break，继续执行ACTION_UP
            case MotionEvent.ACTION_UP:
                LLog.d("ClickRelativeLayout", "\u62ac\u624b");
                if (moveValue > 10) {
                    LLog.d("ClickRelativeLayout", "\u62ac\u8d77\u624b\u65f6\u53f3\u79fb\u4e8610");
                } else if (moveValue < -10) {
                    LLog.d("ClickRelativeLayout", "\u62ac\u8d77\u624b\u65f6\u5de6\u79fb\u4e8610");
                    return true;
                }
                //用绝对值是以防手抖，点击时，偏差过大
                else if (Math.abs(moveValue) < 10) {
                    LLog.d("ClickRelativeLayout", "\u70b9\u51fb\u4e00\u6b21");
                    return true;
                }

                break;
            default:
                break;
        }
        return false;
    }
}
