/*
 * Builds two carbon ViewAnimator instances that fade a target view in or out while sliding it
 * vertically. Each one reads the target's current alpha when its values are set up, so an
 * animation interrupted partway resumes from that opacity. Its 150 ms duration shrinks in
 * proportion to the distance left. The update listeners derive both opacity and vertical offset
 * from the same animated value, so position and fade stay in step.
 */
package com.alrezo.tornado.utils.carbon.anim;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import carbon.animation.ViewAnimator;

import com.alrezo.tornado.utils.ScreenUtils;

public class AnimUtils {

    /**
     * Fade-in from above, decelerating. Example: a view already at alpha 0.4 animates 0.4→1 over
     * 150 × 0.6 = 90 ms.
     */
    public static ValueAnimator getTopFlyInAnimator() {
        final ViewAnimator animator = new ViewAnimator();
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.setOnSetupValuesListener(() -> {
            View view = animator.getTarget();
            // A view that is not yet visible is forced to alpha 0 first, so it starts fully
            // transparent and gets the full 150 ms.
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0.0f);
            }
            float f = view.getAlpha();
            animator.setFloatValues(f, 1.0f);
            animator.setDuration((long) (150.0f * (1.0f - f)));
        });
        animator.addUpdateListener(animation -> {
            View view = animator.getTarget();
            view.setAlpha((Float) animation.getAnimatedValue());
            // Offset is −min(height/2, 50 dp) × (1 − value): fully raised at 0, in place at 1. One
            // dp is truncated to whole pixels before multiplying, so a density of 2.75 gives 2 ×
            // 50 = 100 px.
            view.setTranslationY(-Math.min(view.getHeight() / 2, ScreenUtils.dp2px(1.0f).intValue() * 50.0f) * (1.0f - (Float) animation.getAnimatedValue()));
        });
        return animator;
    }


    /**
     * Fade-out toward the top, accelerating; the mirror of the fly-in.
     */
    public static ValueAnimator getTopFlyOutAnimator() {
        final ViewAnimator animator = new ViewAnimator();
        animator.setInterpolator(new FastOutLinearInInterpolator());
        animator.setOnSetupValuesListener(() -> {
            float f = animator.getTarget().getAlpha();
            animator.setFloatValues(f, 0.0f);
            // Duration scales with the starting alpha: 1.0 gives 150 ms, 0.3 gives 45 ms, and an
            // already transparent view finishes at once.
            animator.setDuration((long) (150.0f * f));
        });
        animator.addUpdateListener(animation -> {
            View view = animator.getTarget();
            view.setAlpha((Float) animation.getAnimatedValue());
            view.setTranslationY(-Math.min(view.getHeight() / 2, ScreenUtils.dp2px(1.0f).intValue() * 50.0f) * (1.0f - (Float) animation.getAnimatedValue()));
        });
        return animator;
    }

}
