// Stand-in for AnimationBuilder of the ViewAnimator library (com.github.florent37.viewanimator, not served):
// collects property animations (alpha, translation, scale, rotation, height, width, path) for some views.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Animator> animatorList = new ArrayList<>();
    private Float pivotX;
    private Float pivotY;

    public AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    public AnimationBuilder property(String propertyName, float... values) {
        for (View view : views) {
            animatorList.add(ObjectAnimator.ofFloat(view, propertyName, values));
        }
        return this;
    }

    public AnimationBuilder translationY(float... y) {
        return property("translationY", y);
    }

    public AnimationBuilder translationX(float... x) {
        return property("translationX", x);
    }

    public AnimationBuilder alpha(float... alpha) {
        return property("alpha", alpha);
    }

    public AnimationBuilder scaleX(float... scaleX) {
        return property("scaleX", scaleX);
    }

    public AnimationBuilder scaleY(float... scaleY) {
        return property("scaleY", scaleY);
    }

    public AnimationBuilder scale(float... scale) {
        scaleX(scale);
        return scaleY(scale);
    }

    public AnimationBuilder rotation(float... rotation) {
        return property("rotation", rotation);
    }

    public AnimationBuilder rotationX(float... rotationX) {
        return property("rotationX", rotationX);
    }

    public AnimationBuilder fadeIn() {
        return alpha(0f, 0.25f, 0.5f, 0.75f, 1f);
    }

    public AnimationBuilder bounceIn() {
        alpha(0f, 1f, 1f, 1f);
        scaleX(0.3f, 1.05f, 0.9f, 1f);
        return scaleY(0.3f, 1.05f, 0.9f, 1f);
    }

    public AnimationBuilder fadeOut() {
        return alpha(1f, 0.75f, 0.5f, 0.25f, 0f);
    }

    public AnimationBuilder pivotX(float pivotX) {
        this.pivotX = pivotX;
        return this;
    }

    public AnimationBuilder pivotY(float pivotY) {
        this.pivotY = pivotY;
        return this;
    }

    void applyPivots() {
        for (View view : views) {
            if (pivotX != null) view.setPivotX(pivotX);
            if (pivotY != null) view.setPivotY(pivotY);
        }
    }

    private AnimationBuilder size(final boolean height, float... values) {
        for (final View view : views) {
            ValueAnimator animator = ValueAnimator.ofFloat(values);
            animator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params == null) return;
                int value = (int) (float) (Float) animation.getAnimatedValue();
                if (height) params.height = value;
                else params.width = value;
                view.setLayoutParams(params);
            });
            animatorList.add(animator);
        }
        return this;
    }

    public AnimationBuilder height(float... height) {
        return size(true, height);
    }

    public AnimationBuilder width(float... width) {
        return size(false, width);
    }

    public AnimationBuilder path(Path path) {
        for (View view : views) {
            animatorList.add(ObjectAnimator.ofFloat(view, View.X, View.Y, path));
        }
        return this;
    }

    List<Animator> createAnimators() {
        return animatorList;
    }

    public AnimationBuilder andAnimate(View... views) {
        return viewAnimator.addAnimationBuilder(views);
    }

    public AnimationBuilder thenAnimate(View... views) {
        return viewAnimator.thenAnimate(views);
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration(duration);
        return this;
    }

    public AnimationBuilder startDelay(long startDelay) {
        viewAnimator.startDelay(startDelay);
        return this;
    }

    public AnimationBuilder repeatCount(int repeatCount) {
        viewAnimator.repeatCount(repeatCount);
        return this;
    }

    public AnimationBuilder repeatMode(int repeatMode) {
        viewAnimator.repeatMode(repeatMode);
        return this;
    }

    public AnimationBuilder onStart(AnimationListener.Start startListener) {
        viewAnimator.onStart(startListener);
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop stopListener) {
        viewAnimator.onStop(stopListener);
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        viewAnimator.interpolator(interpolator);
        return this;
    }

    public ViewAnimator accelerate() {
        return viewAnimator.accelerate();
    }

    public ViewAnimator decelerate() {
        return viewAnimator.decelerate();
    }

    public ViewAnimator start() {
        viewAnimator.start();
        return viewAnimator;
    }
}
