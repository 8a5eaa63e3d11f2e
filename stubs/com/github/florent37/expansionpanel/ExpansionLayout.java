// Stand-in for ExpansionLayout of ExpansionPanel (com.github.florent37.expansionpanel, not served): a container that
// is collapsed to no height or expanded to its content, with an optional animation, and tells its listeners.
package com.github.florent37.expansionpanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

public class ExpansionLayout extends NestedScrollView {
    public interface Listener {
        void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private boolean expanded;
    private ValueAnimator animator;

    public ExpansionLayout(Context context) {
        this(context, null);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!expanded) setHeight(0);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) return;
        lp.height = height;
        setLayoutParams(lp);
    }

    private int contentHeight() {
        if (getChildCount() == 0) return 0;
        View child = getChildAt(0);
        int width = getWidth() > 0 ? getWidth() : ((View) getParent()).getWidth();
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return child.getMeasuredHeight();
    }

    private void animateTo(final int from, final int to, final boolean expandedAtEnd, boolean animated) {
        if (animator != null) animator.cancel();
        if (!animated || getParent() == null) {
            setHeight(expandedAtEnd ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
            return;
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setHeight((int) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (expandedAtEnd) setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        animator.start();
    }

    public void expand(boolean animated) {
        if (expanded || !isEnabled()) return;
        expanded = true;
        animateTo(getHeight(), contentHeight(), true, animated);
        for (Listener l : listeners) l.onExpansionChanged(this, true);
    }

    public void collapse(boolean animated) {
        if (!expanded || !isEnabled()) return;
        expanded = false;
        animateTo(getHeight(), 0, false, animated);
        for (Listener l : listeners) l.onExpansionChanged(this, false);
    }

    public void toggle(boolean animated) {
        if (expanded) collapse(animated);
        else expand(animated);
    }
}
