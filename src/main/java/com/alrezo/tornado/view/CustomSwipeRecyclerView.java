/*
 * Extends a swipe-capable RecyclerView so one row's inner layout can be dragged sideways to reveal
 * content on its right, then snapped open or shut. Every down, move and up is routed from
 * onInterceptTouchEvent into onTouchEvent. There, down finds the touched row, move scrolls
 * llayoutItem by each finger step, and up starts a 100 ms Scroller animation that computeScroll
 * replays frame by frame. The open/closed state, the down and last positions and the direction
 * flags persist across these calls and are reset on ACTION_DOWN. Listener callbacks report open
 * state, movement and plain clicks.
 */
package com.alrezo.tornado.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.alrezo.tornado.adapter.MySimpleAdapter.SimpleAdapterViewHolder;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CustomSwipeRecyclerView extends SwipeRecyclerView {
    private MListener mMListener;
    /**
     * Raw screen coordinates of the down event; each move compares its total displacement from
     * here to decide horizontal versus vertical.
     */
    private float downX = 0, downY = 0;//判断拖拽的标记，down时x,y的值。（位置）
    private boolean isMoveEnable = false;
    private Scroller scroller;//具体顺滑滑动的方法
    /**
     * Scroll offset at which a row counts as fully open; drags are clamped to 0..maxLength and the
     * release snap splits at half of it.
     */
    private int maxLength;  //决定滑出距离
    private boolean isStartScroll;//是否开始移动
    private VelocityTracker velocityTracker;//速率追踪
    /**
     * View-relative coordinates of the previous event, used to get per-event step sizes; updated
     * at the end of onTouchEvent unless a branch returns early.
     */
    private int lastX, lastY;
    private int state;//0=关闭，1=打开
    private boolean isDragging;//是否正在滑动
    private SimpleAdapterViewHolder viewHolder;//滑动或者点击的是哪个条目
    private LinearLayout llayoutItem;//滑动或者点击的是哪个条目（实际外面传入的布局）
    private int mPosition;//滑动或者点击的是哪个条目（位置）
    /**
     * True when the row reached full open during the current gesture, so the up handler does not
     * immediately close it again.
     */
    private boolean isCloseToOpen;//是否即将打开
    /**
     * Set once a move is judged mostly vertical; it stays set until the next down, so that gesture
     * can no longer drag the row sideways.
     */
    private boolean ismoveY;

    public CustomSwipeRecyclerView(Context context) {
        super(context);
        scroller = new Scroller(context, new LinearInterpolator());
        velocityTracker = VelocityTracker.obtain();//速率追踪对象
    }

    public CustomSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new LinearInterpolator());
        velocityTracker = VelocityTracker.obtain();//速率追踪对象
    }


    public CustomSwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context, new LinearInterpolator());
        velocityTracker = VelocityTracker.obtain();//速率追踪对象
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Feeding down, move and up to onTouchEvent lets the swipe logic track the gesture even
        // when a child row would otherwise take the events; the intercept decision itself is left
        // to the superclass.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 事件传递给自己的onTouchEvent处理
                onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // 把事件传递给自己的onTouchEvent处理
                onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_UP:
                onTouchEvent(ev);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returns true only when state is 1; any other value reads as closed.
     */
    public boolean getOpenState() {
        if (state == 0) {
            return false;
        } else return state == 1;
    }

    /**
     * 状态回调
     */
    public interface MListener {

        /**
         * 作用：点击的是否是已经打开的条目
         *
         * @param isOpen             isOpen是否是已经打开的条目  ,vh = 点击或者并且滑动的是哪个条目的ViewHolder
         * @param vh                 滑动或者点击的是哪个viewHolder
         * @param textView_delete_id 条目布局的id
         */
        void onOpenState(boolean isOpen, SimpleAdapterViewHolder vh, String textView_delete_id);

        /**
         * 作用：是否正在滑动
         */
        void isItemMoving(boolean isMoving);

        /**
         * 作用：布局点击事件回调
         */
        void onNormalClick();
    }

    /**
     * 设置状态监听
     */
    public void setListener(MListener mListener) {
        this.mMListener = mListener;
    }

    /**
     * 作用：是否支持水平滑动
     */
    public void setMoveEnable(boolean isOpen) {
        isMoveEnable = isOpen;
    }

    public boolean isMoveEnable() {
        return isMoveEnable;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //如果不支持水平滑动，则按原有逻辑执行
        if (!isMoveEnable) {
            return super.onTouchEvent(ev);
        }

        velocityTracker.addMovement(ev);//追踪速率

        int currentX = (int) ev.getX();
        int scrollX;

        int currentY = (int) ev.getY();


        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ismoveY = false;//每次滑动刚开始的时候，都是x轴移动 FALSE
                isCloseToOpen = false;


                downX = ev.getRawX();
                downY = ev.getRawY();
                // A down outside every child returns false before viewHolder is reassigned, so the
                // previously touched row's holder stays stored.
                View curItemlayout = findChildViewUnder(currentX, currentY);
                if (null == curItemlayout) {
                    return false;
                }
                // 获取当前view的ViewHolder
                viewHolder = (SimpleAdapterViewHolder) this.getChildViewHolder(curItemlayout);
                //当前操作的页面是否是打开的页面
                if (state == 0) {
                    if (mMListener != null)
                        mMListener.onOpenState(false, viewHolder, null);
                } else if (state == 1) {
                    if (mMListener != null)
                        mMListener.onOpenState(true, viewHolder, null);
                    SimpleAdapterViewHolder viewHolder = (SimpleAdapterViewHolder) this.getChildViewHolder(findChildViewUnder(currentX, currentY));
                }

                break;

            case MotionEvent.ACTION_MOVE:

                scrollX = llayoutItem.getScrollX();


                //向左滑动为+,右滑为-
                int deltaX = (lastX - currentX);//位置偏差

                int deltaY = (lastY - currentY);


                // When already open and this event has no horizontal step or any vertical step, a
                // fully open row consumes the event and leaves lastX/lastY unchanged.
                if (state == 1 && ((lastX - currentX) == 0 || Math.abs(deltaY) > 0)) {//手指移动
                    if (scrollX == maxLength)
                        return true;
                }

                //【手指是否在移动】右移为-,左移为+（true=左移或者右移，false=无移动，或者上下移动）

                if (Math.abs(ev.getRawX() - downX) > Math.abs(ev.getRawY() - downY) && !ismoveY) {//水平移动距离大于垂直移动距离，且上下没有滑动
                    ismoveY = false;
                    mMListener.isItemMoving(true);
                    // Clamping example: with maxLength 200, scrollX 190 and a 20 px step left, 210
                    // passes the limit, so the row is pinned at 200 and marked open instead of
                    // overshooting; a step that would go below 0 pins it shut the same way.
                    if ((scrollX + deltaX) >= maxLength) {
                        isCloseToOpen = true;
                        llayoutItem.scrollTo(maxLength, 0);
                        state = 1;
                        return true;
                    } else if ((scrollX + deltaX) <= 0) {
                        isCloseToOpen = false;
                        llayoutItem.scrollTo(0, 0);
                        state = 0;
                        return true;
                    }
                    llayoutItem.scrollBy(deltaX, 0);//滑动使用scrollBy
                } else {//上下滑动不适合展示别的布局
                    mMListener.isItemMoving(false);
                    ismoveY = true;

                }
                break;

            case MotionEvent.ACTION_UP:

                scrollX = llayoutItem.getScrollX();


                // A release with no horizontal travel on a closed row counts as a plain click.
                if (Math.abs(ev.getRawX() - downX) == 0 && state == 0)
                    mMListener.onNormalClick();//回调变量点击事件

                if (state == 1 && ((lastX - currentX) == 0 || Math.abs(lastY - currentY) > 0)) {//手指移动

                    if (scrollX == maxLength && !isCloseToOpen) {//已完全打开且不是本次滑动打开的，则关闭

                        // Animates from the current offset back to 0 over 100 ms; computeScroll
                        // applies the frames.
                        scroller.startScroll(llayoutItem.getScrollX(), 0, -maxLength, 0, 100);

                        invalidate();

                        state = 0;

                        return true;
                    }
                }

                int moveDX = 0;


                // Snap example: with maxLength 200, releasing at scrollX 120 (at least 100)
                // animates 80 px to fully open, while releasing at 60 animates -60 px to closed.
                // One of the two branches always runs, so moveDX is always set.
                if (scrollX >= maxLength / 2) {//打开（右边）
                    moveDX = maxLength - scrollX;
                    isCloseToOpen = true;
                    state = 1;
                } else if (scrollX < maxLength / 2) {//关闭右边
                    moveDX = -scrollX;
                    isCloseToOpen = false;
                    state = 0;
                }


                scroller.startScroll(scrollX, 0, moveDX, 0, 100);
                // Marks an animation in progress; computeScroll clears it once the Scroller
                // finishes.
                isStartScroll = true;
                invalidate();
                break;
        }
        // Saving this event's position makes the next move's deltaX a step from here, not from the
        // down point.
        lastX = currentX;
        lastY = currentY;
        velocityTracker.clear();

        return super.onTouchEvent(ev);
    }


    @Override
    public void computeScroll() {  //弹性滑动
        // While the Scroller still has distance left, the row is moved to its current position and
        // invalidated so this method runs again on the next frame.
        if (scroller.computeScrollOffset()) {//判断行程, 这个行程标志mScroller是否继续
            llayoutItem.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate(); // 告诉控制重画
        } else {//没有行程
            if (isStartScroll) {//如果正在移动
                isStartScroll = false;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {//界面销毁
        // Releases the tracker obtained in the constructor.
        velocityTracker.recycle();//追踪器销毁
        super.onDetachedFromWindow();
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // True only while the list itself is in the dragging scroll state.
        isDragging = state == SCROLL_STATE_DRAGGING;
    }

}
