/*
 * Moves a pull-down "second floor" panel inside a CoordinatorLayout by nested scrolling. Touch
 * scrolls that the content cannot use change mPulled, and pullTo turns that distance into the
 * child's translation and reports it to the first-floor callback. On release, onStopNestedScroll
 * either calls enterSecondFloor or springs mPulled back to zero with a ValueAnimator. mState is
 * the one shared state: it decides whether a new nested scroll is accepted and whether a layout
 * pass re-hides the child. enterSecondFloor and leaveSecondFloor act only after a layout pass has
 * recorded the child.
 */
package com.alrezo.tornado.utils.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Behavior of a "second floor" view in a CoordinatorLayout: it waits above the screen, and when
 * the first floor is pulled down past its top by at least minTriggerDistance and released, it
 * slides in; leaveSecondFloor slides it out again.
 * States: 0 first floor, 1 pulling, 2 springing back, 3 entering, 4 second floor, 5 leaving.
 */
public class SecondFloorBehavior extends CoordinatorLayout.Behavior<View> {

    public interface OnBeforeEnterSecondFloorListener {
        /**
         * False keeps the first floor (the second floor is not ready).
         */
        boolean onBeforeEnterSecondFloor();
    }

    public interface OnStateChangeListener {
        void onStateChange(int state);
    }

    public interface OnFirstFloorLayout {
        /**
         * The first floor has been pulled down by translationY px.
         */
        void onLayout(float translationY);
    }

    /**
     * One duration shared by the spring-back, enter and leave animations.
     */
    private static final long ANIMATION_MILLIS = 300;

    /**
     * Set on each layout pass; while null, enterSecondFloor and leaveSecondFloor return without
     * doing anything.
     */
    private View mChild;
    private int mState = 0;
    /**
     * Current pull distance in px; pullTo clamps it so it is never negative.
     */
    private float mPulled = 0f;
    /**
     * A pull beyond this distance switches state 0 to 1; the default 0 lets any pull count.
     */
    private float mStartInterceptDistance = 0f;
    /**
     * Minimum pull at release needed to enter; the default 0 lets any release from state 1 enter.
     */
    private float mMinTriggerDistance = 0f;
    private OnBeforeEnterSecondFloorListener mBeforeEnterListener;
    private OnStateChangeListener mStateListener;
    private OnFirstFloorLayout mFirstFloorLayout;

    public SecondFloorBehavior() {
    }

    public SecondFloorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return mState;
    }

    public float getStartInterceptDistance() {
        return mStartInterceptDistance;
    }

    public void setStartInterceptDistance(float distance) {
        mStartInterceptDistance = distance;
    }

    public float getMinTriggerDistance() {
        return mMinTriggerDistance;
    }

    public void setMinTriggerDistance(float distance) {
        mMinTriggerDistance = distance;
    }

    public void setOnBeforeEnterSecondFloorListener(OnBeforeEnterSecondFloorListener listener) {
        mBeforeEnterListener = listener;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mStateListener = listener;
    }

    public void setOnFirstFloorLayout(OnFirstFloorLayout listener) {
        mFirstFloorLayout = listener;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        mChild = child;
        parent.onLayoutChild(child, layoutDirection);
        // Only state 0 hides the child again; in other states a relayout keeps the translation the
        // pull or animations set.
        if (mState == 0) {
            child.setTranslationY(-child.getHeight());
        }
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout layout, @NonNull View child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        // Only vertical touch scrolls, not flings, are tracked, and only while on the first floor
        // or already pulling; other states ignore the gesture.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && type == ViewCompat.TYPE_TOUCH && (mState == 0 || mState == 1);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout layout, @NonNull View child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        // Pushing back up while pulled first undoes the pull.
        if (mPulled > 0 && dy > 0) {
            // e.g. mPulled 40 and dy 25 move the pull to 15 and consume 25; dy 60 moves it to 0
            // and consumes only 40, leaving 20 for the content.
            float used = Math.min(mPulled, dy);
            pullTo(child, mPulled - used);
            consumed[1] = (int) used;
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout layout, @NonNull View child, @NonNull View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        // A pull down that the content could not use (it is at its top) pulls the first floor.
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH) {
            // The pull moves at half the finger distance: dyUnconsumed -30 adds 15 to mPulled,
            // while all 30 px are reported as consumed.
            pullTo(child, mPulled - dyUnconsumed / 2f);
            consumed[1] = dyUnconsumed;
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout layout, @NonNull View child, @NonNull View target, int type) {
        // A pull that never passed mStartInterceptDistance springs back from state 0; states 2 to
        // 5 leave the release alone.
        if (mState != 1) {
            if (mState == 0 && mPulled > 0) {
                setState(2);
                animatePull(child, 0f, () -> setState(0));
            }
            return;
        }
        // The listener is asked only on release while pulling; with none set, entering is allowed.
        boolean allowed = mBeforeEnterListener == null || mBeforeEnterListener.onBeforeEnterSecondFloor();
        // e.g. with a minimum of 200, a release at 180 springs back even when the listener agrees.
        if (mPulled >= mMinTriggerDistance && allowed) {
            enterSecondFloor();
        } else {
            setState(2);
            animatePull(child, 0f, () -> setState(0));
        }
    }

    private void pullTo(View child, float pulled) {
        mPulled = Math.max(0f, pulled);
        if (mPulled > mStartInterceptDistance && mState == 0) setState(1);
        // The child follows the pull but stops at translation 0, e.g. height 600 and pull 250 give
        // -350, while pull 800 gives 0.
        child.setTranslationY(-child.getHeight() + Math.min(mPulled, child.getHeight()));
        if (mFirstFloorLayout != null) mFirstFloorLayout.onLayout(mPulled);
        // Reaching zero while pulling returns to state 0; during a spring-back, the animation's
        // end action sets state 0 instead.
        if (mPulled == 0f && mState == 1) setState(0);
    }

    private void animatePull(View child, float to, Runnable end) {
        // Starts from the current pull, so the spring-back begins wherever the finger let go.
        ValueAnimator animator = ValueAnimator.ofFloat(mPulled, to);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(a -> pullTo(child, (float) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Also runs when the animator is cancelled, since cancel ends the animation as
                // well.
                end.run();
            }
        });
        animator.start();
    }

    /**
     * Slides the second floor in.
     */
    public void enterSecondFloor() {
        if (mChild == null) return;
        final View child = mChild;
        setState(3);
        // Animates the view's translation directly, not mPulled, so the first-floor callback hears
        // nothing during this slide.
        child.animate().translationY(0f).setDuration(ANIMATION_MILLIS).withEndAction(() -> {
            // Resetting the pull here lets a later leave or new pull start from zero.
            mPulled = 0f;
            setState(4);
        }).start();
    }

    /**
     * Slides the second floor out and returns to the first floor.
     */
    public void leaveSecondFloor() {
        if (mChild == null) return;
        final View child = mChild;
        setState(5);
        child.animate().translationY(-child.getHeight()).setDuration(ANIMATION_MILLIS).withEndAction(() -> {
            mPulled = 0f;
            // The first floor is told it is back at zero pull before the state returns to 0.
            if (mFirstFloorLayout != null) mFirstFloorLayout.onLayout(0f);
            setState(0);
        }).start();
    }

    private void setState(int state) {
        // Repeated states are dropped, so the listener hears each change once.
        if (mState == state) return;
        mState = state;
        if (mStateListener != null) mStateListener.onStateChange(state);
    }
}
