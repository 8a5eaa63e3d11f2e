/*
 * A RelativeLayout that never consumes touches itself and holds a click callback set from outside.
 */
package com.alrezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyClickRelativeLayout extends RelativeLayout {
    private ClickLisenter clickLisenter;
    private float touchDownY = 0;
    private float touchDownX = 0;

    public MyClickRelativeLayout(Context context) {
        super(context);
    }

    public MyClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyClickRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for ACTION_DOWN means this layout gets none of the gesture's later
        // events, and the touches it declines go on to the parent.
        return false;
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter {
        void click();
    }
}
