package com.alrezo.tornado.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;

/**
 * Short view animations (rotate, move, scale); each leaves the view at its end state.
 */
public class AnimationUtil {

    /**
     * Rotates the view about its centre from fromDegrees to toDegrees, e.g. to flip an arrow.
     */
    public void RotationPoint(View view, long duration, float fromDegrees, float toDegrees) {
        ObjectAnimator.ofFloat(view, View.ROTATION, fromDegrees, toDegrees).setDuration(duration).start();
    }

    /**
     * Moves the view horizontally from one translationX (px) to another.
     */
    public void moveX(View view, float from, float to, long duration) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from, to).setDuration(duration).start();
    }

    /**
     * Moves the view vertically from one translationY (px) to another.
     */
    public void moveY(View view, float from, float to, long duration) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to).setDuration(duration).start();
    }

    /**
     * Moves the view vertically from where it is to translationY to (px).
     */
    public void translationY(View view, float to, long duration) {
        // Starts from the current translationY, so a call made during another move carries on
        // without a jump.
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), to).setDuration(duration).start();
    }

    /**
     * Scales the view from (fromX, fromY) to (toX, toY).
     */
    public AnimatorSet scaleXY(View view, long duration, float fromX, float toX, float fromY, float toY) {
        // Returned already started, so the caller can cancel it or add a listener.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, fromX, toX), ObjectAnimator.ofFloat(view, View.SCALE_Y, fromY, toY));
        set.setDuration(duration);
        set.start();
        return set;
    }

    /** Fades the view in and out again (alpha 0 to 1 to 0) over the duration, half each way. */
    public void alpha_0_1_0(View view, long duration) {
        // Alpha is set to 0 before the view is shown, so it never appears at full opacity.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        // The fade-out is chained in the end action. Each half is duration / 2, so an odd duration
        // loses 1 ms: 301 gives 150 + 150.
        view.animate().alpha(1f).setDuration(duration / 2)
                .withEndAction(() -> view.animate().alpha(0f).setDuration(duration / 2).start())
                .start();
    }

    /** The layout animation of a resized container: its children grow from its centre over the duration. */
    public LayoutAnimationController getAnimationController4(int duration) {
        // Children start at 80% size and pivot on their own centers.
        ScaleAnimation grow = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(duration);
        // A delay of 0 makes all children animate together instead of one after another.
        return new LayoutAnimationController(grow, 0f);
    }
}
