/*
 * Lets the user drag the first three children of this LinearLayout through a ViewDragHelper. Child
 * 0 moves freely, child 1 springs back to its laid-out spot on release, and child 2 is picked up
 * only by a drag that starts at the left edge. Touches are intercepted and forwarded to the
 * helper, a touch that lifts close to where it began vertically fires a click callback, and
 * computeScroll drives the spring-back animation.
 */
package com.alrezo.tornado.view;

import android.content.Context;
import android.graphics.Point;
import androidx.customview.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alrezo.tornado.utils.LLog;

/**
 * ViewDragHelper 自定义布局
 */
public class VDHLayout extends LinearLayout {

    /**
     * These three are set from child indexes 0, 1 and 2 in onFinishInflate, and they stay null if
     * the layout has fewer children.
     */
    private View mDragView;
    private View mAutoBackView;
    private View mEdgeTrackerView;
    private Point mAutoBackOriginPos = new Point();/* 自动返回的view的原始位置 */
    private float touchDownY = 0;
    private ClickLisenter clickLisenter;
    private ViewDragHelper mDragger = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Child 2 is not accepted here; it is captured only through onEdgeDragStarted.
            return child == mDragView || child == mAutoBackView;
        }


        /* 水平方向拖拽 */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {

            final int leftBound = getPaddingLeft();
            // Both bounds use the first child's size and the left padding, whichever child is
            // moving. Example: width 1080, child width 200 and padding 20 give a range of 20 to
            // 860.
            final int rightBound = getWidth() - mDragView.getWidth() - leftBound;

            final int newLeft = Math.min(Math.max(left, leftBound), rightBound);

            return newLeft;
        }


        /* 垂直方向拖拽 */
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            final int topBound = getPaddingTop();
            final int bottomtBound = getHeight() - mDragView.getHeight() - topBound;

            final int newTop = Math.min(Math.max(top, topBound), bottomtBound);

            return newTop;
        }

        /* 松手事件回调，自动返回的view回到原始位置 */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {

            if (releasedChild == mAutoBackView) {
                // mAutoBackOriginPos is recorded in onLayout.
                mDragger.settleCapturedViewAt(mAutoBackOriginPos.x, mAutoBackOriginPos.y);
                // The settle animation continues through continueSettling in computeScroll.
                invalidate();
            }
        }

        /* 边缘拖拽开始时捕获边缘跟踪的view */
        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            // captureChildView takes the view directly, so the tryCaptureView check above does not
            // stop child 2 from being dragged.
            mDragger.captureChildView(mEdgeTrackerView, pointerId);
        }

    });

    public VDHLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the left edge is tracked, so onEdgeDragStarted fires only for drags beginning
        // there.
        mDragger.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);//左边缘
    }

    /**
     * 根据返回值确定是否能够触摸获取DragHelper解析，false的话不能获取后面的触摸Up相关api不会启动
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        LLog.d("onInterceptTouchEvent", String.valueOf(mDragger.shouldInterceptTouchEvent(event)));
        // A true result routes the rest of the gesture to onTouchEvent instead of to the children.
        return mDragger.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                //按下和抬起时Y轴距离小于10，并且设置了监听，且可以拖拽的话，就执行点击事件
                if (Math.abs(touchDownY - event.getY()) < 10f && clickLisenter != null && mDragger.shouldInterceptTouchEvent(event)) {
                    // Example: down at y=100 and up at y=108 gives 8, which is under 10, so the
                    // callback fires; horizontal travel is not checked.
                    clickLisenter.click();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Every event reaches the helper, and returning true keeps this view receiving the whole
        // gesture.
        mDragger.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mDragView = getChildAt(0);
        mAutoBackView = getChildAt(1);
        mEdgeTrackerView = getChildAt(2);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recorded after each layout pass so the spring-back target follows the current layout.
        if (mAutoBackView != null) {
            mAutoBackOriginPos.x = mAutoBackView.getLeft();
            mAutoBackOriginPos.y = mAutoBackView.getTop();
        }
    }

    @Override
    public void computeScroll() {
        // Each call advances the settle animation by one frame, and invalidate schedules the next
        // call until it ends.
        if (mDragger.continueSettling(true)) {
            invalidate();
        }
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter {
        void click();
    }
}
