/*
 * A RecyclerView whose rows can be swiped sideways to reveal a menu while move is enabled. The row
 * layout llayoutItem scrolls between 0 and maxLength as the finger moves, then snaps fully open or
 * closed on release with a 100 ms linear Scroller that computeScroll applies frame by frame.
 * Whether a row is open is kept in state using MotionEvent constants, and MListener hears about
 * taps, open state and item movement. onInterceptTouchEvent feeds down, move and up events to
 * onTouchEvent, so the swipe is tracked even over children.
 */
package com.alrezo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.alrezo.adapter.MySimpleAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CustomSwipeMenuRecyclerView extends SwipeMenuRecyclerView {

    private int maxLength;
    /**
     * Holds ACTION_UP when a row is open and ACTION_DOWN when it is closed; since ACTION_DOWN is
     * 0, a new instance starts closed.
     */
    private int state;

    private Scroller scroller;
    private VelocityTracker velocityTracker;

    /**
     * Set once a move is judged vertical and kept until the next ACTION_DOWN, so that gesture can
     * no longer become a swipe.
     */
    private boolean ismoveY;
    private boolean isDragging;
    private int mPosition;
    /**
     * True when this gesture has already driven the row fully open, which stops the release from
     * closing it again.
     */
    private boolean isCloseToOpen;
    private MListener mMListener;

    private LinearLayout llayoutItem;
    private IjkVideoView_4_3 contentVideo;
    private MySimpleAdapter.SimpleAdapterViewHolder viewHolder;

    private boolean isStartScroll;

    /**
     * Position of the previous handled event, updated at the end of onTouchEvent; the early
     * returns skip that update.
     */
    private int lastX;
    private int lastY;

    /**
     * Raw screen coordinates of ACTION_DOWN, used to tell horizontal travel from vertical travel.
     */
    private float downX = 0;
    private float downY = 0;

    public CustomSwipeMenuRecyclerView(Context context) {
        super(context);
        scroller = new Scroller(context, new LinearInterpolator());
        velocityTracker = VelocityTracker.obtain();
    }

    public CustomSwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new LinearInterpolator());
        velocityTracker = VelocityTracker.obtain();
    }

    public CustomSwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context, new LinearInterpolator());
        velocityTracker = VelocityTracker.obtain();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchEvent(e);
                break;
            case MotionEvent.ACTION_UP:
                onTouchEvent(e);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchEvent(e);
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    public boolean getOpenState() {
        if (state == MotionEvent.ACTION_DOWN) {
            return false;
        } else if (state == MotionEvent.ACTION_UP) {
            return true;
        }
        return false;
    }

    public void setListener(MListener mMListener) {
        this.mMListener = mMListener;
    }

    private boolean isMoveEnable = false;

    public void setMoveEnable(boolean isOpen) {
        isMoveEnable = isOpen;
    }

    public boolean isMoveEnable() {
        return isMoveEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        boolean isResultReturned;
        if (!isMoveEnable) {
            isResultReturned = super.onTouchEvent(motionEvent);
        } else {
            velocityTracker.addMovement(motionEvent);
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            View child;
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    ismoveY = false;
                    isCloseToOpen = false;
                    downX = motionEvent.getRawX();
                    downY = motionEvent.getRawY();

                    child = findChildViewUnder(x, y);
                    if (child == null) {
                        // No row is under the finger, so the event is declined without reaching
                        // the superclass.
                        return false;
                    }

                    // The cast requires the adapter's holders to be
                    // MySimpleAdapter.SimpleAdapterViewHolder, or it throws ClassCastException.
                    viewHolder = (MySimpleAdapter.SimpleAdapterViewHolder) getChildViewHolder(child);

                    // The listener is told the open state as it stood before this touch, with a
                    // null message.
                    if (state == MotionEvent.ACTION_DOWN) {
                        if (mMListener != null) {
                            mMListener.onOpenState(false, viewHolder, null);
                        }
                    } else if (state == MotionEvent.ACTION_UP) {
                        if (mMListener != null) {
                            mMListener.onOpenState(true, viewHolder, null);
                        }
                        child = findChildViewUnder(x, y);
                        MySimpleAdapter.SimpleAdapterViewHolder childViewHolder = (MySimpleAdapter.SimpleAdapterViewHolder) getChildViewHolder(child);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:

                    int scrollX = llayoutItem.getScrollX();

                    // dx is positive when the finger moves left, which scrolls the row further
                    // open.
                    int dx = lastX - x;
                    int dy = lastY - y;

                    // An already open row consumes moves with no horizontal change or with any
                    // vertical change, without passing them to the superclass.
                    if (state == MotionEvent.ACTION_UP && (lastX - x == 0 || Math.abs(lastY - y) > 0) && scrollX == maxLength) {
                        return true;
                    }

                    // The move counts as horizontal when raw X travel from the down point beats
                    // raw Y travel. Example: down at (100,500) and now at (60,510) gives 40
                    // against 10, so the row moves.
                    if (Math.abs(motionEvent.getRawX() - downX) > Math.abs(motionEvent.getRawY() - downY) && !ismoveY) {

                        ismoveY = false;
                        mMListener.isItemMoving(true);
                        // Clamp to the open and closed ends. Example: maxLength 200, scrollX 180
                        // and dx 30 give 210, so the row snaps to 200 and counts as open.
                        if (scrollX + dx >= maxLength) {
                            isCloseToOpen = true;
                            llayoutItem.scrollTo(maxLength, 0);
                            state = MotionEvent.ACTION_UP;
                            if (mMListener != null) {
                            }
                            return true;
                        } else if (scrollX + dx <= 0) {
                            isCloseToOpen = false;
                            llayoutItem.scrollTo(0, 0);
                            state = MotionEvent.ACTION_DOWN;
                            if (mMListener != null) {
                            }
                            return true;
                        }

                        llayoutItem.scrollBy(dx, 0);
                    } else {
                        // Once vertical, the row stops following the finger for the rest of the
                        // gesture.
                        mMListener.isItemMoving(false);
                        ismoveY = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    int scrollX1 = llayoutItem.getScrollX();
                    int scrollXDistance = 0;

                    // Zero horizontal travel on a closed row counts as a normal tap; vertical
                    // travel is not checked.
                    if (Math.abs(motionEvent.getRawX() - downX) == 0 && state == MotionEvent.ACTION_DOWN) {
                        mMListener.onNormalClick();
                    }

                    //state处于打开状态且X轴没有改变或Y轴改变X轴不变（即上下拖动）
                    if (state == MotionEvent.ACTION_UP && (lastX - x == 0 || Math.abs(lastY - y) > 0) && scrollX1 == maxLength && !isCloseToOpen) {
                        //如果是上下拖动，将内容回滚，收缩menu,把state设为ACTION_DOWN，表示收缩状态
                        scroller.startScroll(llayoutItem.getScrollX(), 0, -maxLength, 0, 100);
                        invalidate();
                        state = MotionEvent.ACTION_DOWN;

                        if (mMListener != null) {
                        }
                        return true;
                    }

                    //如果滑出menu宽度的一半，将menu的位置处理为和scrollX还原值一样，否则就收缩
                    if (scrollX1 >= maxLength / 2) {
                        // Example: with maxLength 200 the half is 100, so scrollX1 120 scrolls 80
                        // more to open and scrollX1 60 scrolls back by 60. The half uses integer
                        // division.
                        scrollXDistance = maxLength - scrollX1;
                        isCloseToOpen = true;
                        state = MotionEvent.ACTION_UP;
                        if (mMListener != null) {
                        }
                    } else if (scrollX1 < maxLength / 2) {
                        scrollXDistance = -scrollX1;
                        isCloseToOpen = false;
                        state = MotionEvent.ACTION_DOWN;
                        if (mMListener != null) {
                        }
                    }

                    // Both branches end here with a 100 ms animation from the release point, which
                    // computeScroll applies to the row.
                    scroller.startScroll(scrollX1, 0, scrollXDistance, 0, 100);
                    isStartScroll = true;
                    invalidate();
                    break;
            }

            lastX = x;
            lastY = y;

            velocityTracker.clear();
            return super.onTouchEvent(motionEvent);

        }
        return isResultReturned;
    }

    @Override
    public void computeScroll() {
        // While the animation runs, the row is scrolled to the current X and another frame is
        // requested.
        if (scroller.computeScrollOffset()) {
            //将ContentView的位置还原为相应的偏移量
            llayoutItem.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else if (isStartScroll) {
            isStartScroll = false;
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        velocityTracker.recycle();
        super.onDetachedFromWindow();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        isDragging = state == SCROLL_STATE_DRAGGING;
    }

    public interface MListener {
        public void onNormalClick();

        public void onOpenState(boolean isOpen, MySimpleAdapter.SimpleAdapterViewHolder viewHolder, String message);

        public void isItemMoving(boolean isMoving);
    }
}
