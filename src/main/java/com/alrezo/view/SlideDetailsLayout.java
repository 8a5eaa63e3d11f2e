/*
 * Stacks the first two children vertically, each the size of the whole layout, and shows one or
 * the other by shifting both with one offset that runs from minus the height to 0.
 * onInterceptTouchEvent takes a vertical drag only when the visible page cannot scroll further
 * that way. onTouchEvent then drags the offset, and on release moveTo animates it to the chosen
 * status. moveTo is the only place that changes status and tells listeners. setOffset clamps the
 * offset and requests layout on every step.
 */
package com.alrezo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages, one above the other, each as high as the layout: the front page (first child) shows first; pulling
 * up past its end, or smoothOpen, slides the details page (second child) in from below, and pulling down past the
 * details' top slides back. Listeners hear when it has opened or closed.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {OPEN, CLOSE}

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    /** How far a pull must go, as a part of the height, to turn the page. */
    private static final float TURN_PART = 0.2f;

    /**
     * Minimum drag in pixels before a move counts as a pull, taken from the platform's scaled
     * touch slop.
     */
    private final int touchSlop;
    /**
     * The page being shown; it fixes the resting offset (0 or minus the height) that drags are
     * measured from.
     */
    private Status status = Status.CLOSE;
    private OnSlideDetailsListener listener;
    /**
     * Vertical shift of both pages in pixels, kept between minus the height and 0 by setOffset and
     * read by onLayout.
     */
    private float offset;
    private float downY, downX;
    /**
     * Kept so a new move can cancel a running one and two animations never write offset at once.
     */
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public void smoothOpen(boolean smooth) {
        if (status != Status.OPEN) moveTo(Status.OPEN, smooth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The layout takes the full given size whatever the spec mode, and each child is then
        // forced to exactly that size, so every page is one layout high.
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-anchors the offset on resize, so an open layout stays on the details page; a new
        // height of 1600 gives -1600.
        offset = status == Status.OPEN ? -h : 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getMeasuredHeight();
        int top = (int) offset;
        // Only two children are placed, the second one height below the first, so an offset of
        // minus the height brings it to the top.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(0, top + i * height, child.getMeasuredWidth(), top + i * height + height);
        }
    }

    private void setOffset(float value) {
        // With height 1000, a value of -1200 becomes -1000 and a value of 30 becomes 0;
        // requestLayout makes onLayout use the new offset.
        offset = Math.max(-getMeasuredHeight(), Math.min(0, value));
        requestLayout();
    }

    private void moveTo(final Status target, boolean smooth) {
        // Cancelling leaves the offset where the old animation stopped, and the new animation
        // starts from there.
        if (animator != null) animator.cancel();
        float end = target == Status.OPEN ? -getMeasuredHeight() : 0;
        boolean changed = status != target;
        // Status is set before any animation, so current() and the next touch already see the
        // target while the slide runs.
        status = target;
        // With no measured height there is nothing to animate, so the offset jumps straight to its
        // end value.
        if (smooth && getMeasuredHeight() > 0) {
            animator = ValueAnimator.ofFloat(offset, end);
            animator.setDuration(300);
            animator.addUpdateListener(a -> setOffset((float) a.getAnimatedValue()));
            animator.start();
        } else {
            setOffset(end);
        }
        // Only real changes are reported, so a snap back to the same status stays silent;
        // listeners hear at the start of the slide, not at its end.
        if (changed && listener != null) listener.onStatucChanged(target);
    }

    private View current() {
        // The visible page: the details child when open, the front child otherwise.
        return getChildAt(status == Status.OPEN ? 1 : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two pages there is nothing to slide to, so every touch goes to the
        // child.
        if (getChildCount() < 2) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is kept here because after interception, onTouchEvent measures
                // from downY without having seen the down event.
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A move is ignored until it passes the slop and is more vertical than horizontal,
                // so taps and sideways swipes reach the child.
                if (Math.abs(dy) < touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX)) return false;
                // The front page hands on a pull up once it is scrolled to its end; the details page a pull down at its top.
                return status == Status.CLOSE ? dy < 0 && !current().canScrollVertically(1)
                        : dy > 0 && !current().canScrollVertically(-1);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drags are measured from the resting offset of the current status.
        float base = status == Status.OPEN ? -getMeasuredHeight() : 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Closed at height 1000, a finger 150px above the down point gives offset -150;
                // setOffset keeps it within -1000 to 0.
                setOffset(base + event.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = Math.abs(offset - base);
                // More than a fifth of the height turns the page: at height 1000, a pull of 250
                // switches and a pull of 150 slides back.
                if (pulled > getMeasuredHeight() * TURN_PART) {
                    moveTo(status == Status.OPEN ? Status.CLOSE : Status.OPEN, true);
                } else {
                    moveTo(status, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
