/*
 * A RelativeLayout that never consumes the touches delivered to its own onTouchEvent, and that
 * stores the ClickLisenter passed to setClickLisenter.
 */
package com.alrezo.tornado.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyClickRelativeLayout extends RelativeLayout {
    private float touchDownY = 0f;
    private float touchDownX = 0f;

    public MyClickRelativeLayout(Context context) {
        super(context);
    }

    public MyClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyClickRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ClickLisenter {
        void click();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for ACTION_DOWN means this view gets no later events of that gesture and
        // the event passes to the parent. Children still receive touches through normal dispatch.
        return false;
    }

    private ClickLisenter clickLisenter;

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }
}
