/*
 * Turns a horizontal drag on a list row into sideways scrolling of a row layout, revealing a panel
 * up to maxLength pixels wide, and snaps it open or shut when the finger lifts.
 * onInterceptTouchEvent passes DOWN, MOVE and UP into onTouchEvent, so the swipe logic sees them
 * before RecyclerView decides whether to take the gesture. DOWN records the touched holder and
 * reports the open state to MListener. MOVE scrolls llayoutItem directly and clamps it. UP starts
 * a Scroller animation that computeScroll replays frame by frame. The state field and lastX/lastY
 * carry over between calls, so events must arrive in gesture order.
 */
package com.alrezo.tornado.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.alrezo.tornado.adapter.MySimpleAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CustomSwipeMenuRecyclerView extends SwipeMenuRecyclerView {
    private VelocityTracker velocityTracker;
    private int mPosition;
    private MListener mMListener;
    private MySimpleAdapter.SimpleAdapterViewHolder viewHolder;
    private LinearLayout llayoutItem;
    private int lastX;
    private int lastY;
    private int maxLength;
    private boolean isDragging;
    /**
     * True once a drag or release leaves the row at or heading to fully open; it blocks the
     * tap-to-close branch on UP in the same gesture.
     */
    private boolean isCloseToOpen;
    private int state;//0默认 1张开
    /**
     * Set to true once a move is judged mostly vertical, and cleared only on the next DOWN, so
     * later moves in that gesture never scroll the row.
     */
    private boolean ismoveY;
    private boolean isStartScroll;
    private Scroller scroller;
    private IjkVideoView_4_3 contentVideo;
    private float downX = 0;
    private float downY = 0;

    /**
     * Defaults to false, so swiping stays off until setMoveEnable(true) is called.
     */
    private boolean isMoveEnable = false;

    public CustomSwipeMenuRecyclerView(Context context) {
        super(context);
        // The linear interpolator makes each snap run at constant speed; the tracker obtained here
        // is recycled in onDetachedFromWindow.
        scroller = new Scroller(context, new LinearInterpolator());
        velocityTracker = VelocityTracker.obtain();
    }

    public CustomSwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new LinearInterpolator());
        velocityTracker = VelocityTracker.obtain();
    }

    public CustomSwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context, new LinearInterpolator());
        velocityTracker = VelocityTracker.obtain();
    }

    /**
     * Swipe handling runs here for DOWN, MOVE and UP, but the method still returns the superclass
     * result, so it never forces interception itself.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchEvent(e);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchEvent(e);
                break;
            case MotionEvent.ACTION_UP:
                onTouchEvent(e);

                break;
        }

        return super.onInterceptTouchEvent(e);
    }

    /**
     * 是否展开
     *
     * @return 是否展开
     */
     
    public boolean getOpenState() {
        // Only state 1 reads as open; 0 and any other value read as closed.
        if (state == 0) {
            return false;
        } else if (state == 1) {
            return true;
        }

        return false;
    }

    public void setListener(MListener listener) {
        this.mMListener = listener;
    }

    public void setMoveEnable(boolean enable){
        isMoveEnable = enable;
    }

    public boolean isMoveEnable(){
        return isMoveEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // When move mode is off, every event goes to plain RecyclerView handling.
        if (!isMoveEnable) return super.onTouchEvent(e);

        // 接受触摸事件
        velocityTracker.addMovement(e);
        // 活动距离
        int mScrollDistance;

        // View-relative coordinates are used for hit-testing and step deltas; raw screen
        // coordinates in downX/downY are used for the direction test.
        final int x = (int) e.getX();
        final int y = (int) e.getY();
        switch (e.getAction()) {

            case MotionEvent.ACTION_DOWN:
                ismoveY = false;
                isCloseToOpen = false;
                downX = e.getRawX();
                downY = e.getRawY();
                //需要计算点击点view为当前Item
                final float touchX = x;
                final float touchY = y;
                View vv = findChildViewUnder(touchX, touchY);
                // Touching empty space below the last item ends handling here, without updating
                // lastX/lastY.
                if (vv == null) {
                    return false;
                }

                // The cast requires every child holder to be a
                // MySimpleAdapter.SimpleAdapterViewHolder; any other holder type throws
                // ClassCastException.
                MySimpleAdapter.SimpleAdapterViewHolder vvvv = (MySimpleAdapter.SimpleAdapterViewHolder) getChildViewHolder(vv);
                viewHolder = vvvv;
                if (state == 0) {// 当前状态是默认
                    if (mMListener != null) {
                        mMListener.onOpenState(false, vvvv, null);
                    }
                } else if (state == 1) {
                    if (mMListener != null) {
                        mMListener.onOpenState(true, vvvv, null);
                    }
                    MySimpleAdapter.SimpleAdapterViewHolder vvv = (MySimpleAdapter.SimpleAdapterViewHolder) getChildViewHolder(findChildViewUnder(touchX, touchY));
                }
                break;
            case MotionEvent.ACTION_UP:

                mScrollDistance = llayoutItem.getScrollX();
                //快捷方式使用 1.判断点击的距离,是单击还是移动
                if (Math.abs(e.getRawX() - downX)==0) {
                    if (state==0){// 当前状态是默认,才算普通点击
                        mMListener.onNormalClick();
                    }
                }

                //已展开且手指未横向移动时，抬起后收回条目
                if (state == 1 && ((lastX - x) == 0 || Math.abs(lastY - y) > 0) &&
                        mScrollDistance == maxLength &&
                        !isCloseToOpen) {
                    // Animates from the current offset back to 0 over 100 ms; returning true skips
                    // the lastX/lastY update and the superclass handling.
                    scroller.startScroll((int) llayoutItem.getScrollX(), 0, 0 - maxLength, 0, 100);
                    invalidate();
                    state = 0;
                    return true;
                } else if (mScrollDistance >= maxLength / 2) {// 显示的内容大于最大长度的一半
                    scroller.startScroll(mScrollDistance, 0, maxLength - mScrollDistance, 0, 100);
                    isCloseToOpen = true;
                    state = 1;
                } else if (mScrollDistance < maxLength / 2) {// 显示的内容小于最大长度的一半
                    scroller.startScroll(mScrollDistance, 0, 0 - mScrollDistance, 0, 100);
                    isCloseToOpen = false;
                    state = 0;
                }
                isStartScroll = true;
                // invalidate schedules a redraw, during which computeScroll steps the animation.
                invalidate();

                break;
            case MotionEvent.ACTION_MOVE:
                mScrollDistance = llayoutItem.getScrollX();
                // Positive when the finger moves left: lastX 300 and x 280 give deltaX 20, which
                // scrolls the row 20 px further open.
                final int deltaX = lastX - x;
                final int deltaY = lastY;
                //显示的滑动距离+手指每次的滑动距离
                //展开状态不可再移动
                if (state ==1 && ((lastX - x) == 0 || Math.abs(lastY - y) > 0) &&
                        mScrollDistance == maxLength) {
                    return true;
                }
                // Compares the total raw travel since DOWN; dx 30 against dy 10 counts as
                // horizontal, and a tie counts as vertical.
                if (Math.abs(e.getRawX() - downX) > Math.abs(e.getRawY() - downY) && !ismoveY) {// 防止出现提前滑动效果
                    //当监测到左滑，进行条目移动的拦截
                    ismoveY = false;
                    mMListener.isItemMoving(true);
                } else {
                    mMListener.isItemMoving(false);
                    ismoveY = true;
                    break;
                }
                // Keeps the offset within 0 to maxLength: at 190 with deltaX 20 the sum 210 pins
                // the row at 200 and marks it open.
                if (mScrollDistance + deltaX >= maxLength) {// 超过最大值
                    isCloseToOpen = true;
                    llayoutItem.scrollTo(maxLength, 0);
                    state = 1;
                    return true;
                } else if (mScrollDistance + deltaX <= 0) {// 小于最小值
                    isCloseToOpen = false;
                    llayoutItem.scrollTo(0, 0);
                    state = 0;
                    return true;
                } else {
                    llayoutItem.scrollBy(deltaX, 0);

                }

                break;
        }
        // Saving the position after each handled event makes the next MOVE delta a step rather
        // than a total since DOWN.
        lastX = x;
        lastY = y;
        velocityTracker.clear();
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        // While the animation runs, each frame copies the scroller position to the row and
        // invalidates again, until computeScrollOffset returns false.
        if (scroller.computeScrollOffset()) {

            llayoutItem.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else if (isStartScroll) {
            isStartScroll = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Returns the tracker obtained in the constructor before detaching.
        velocityTracker.recycle();
        super.onDetachedFromWindow();
    }

    /**
     * Receives the open state on DOWN, plain taps on UP, and on each MOVE whether the row is being
     * swiped.
     */
    public interface MListener {
        void onOpenState(boolean open, MySimpleAdapter.SimpleAdapterViewHolder vvvv, String s);

        void onNormalClick();

        void isItemMoving(boolean b);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        isDragging = state == SCROLL_STATE_DRAGGING;
    }
}
