/*
 * Image view that starts and loops its drawable whenever that drawable is an AnimationDrawable.
 * The check runs after inflation from XML through the attribute constructor, and again after each
 * setImageResource call.
 */
package com.alrezo.tornado.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import carbon.widget.ImageView;

// 支持自动播放动画

public class AnimatorImageView extends carbon.widget.ImageView {

    public AnimatorImageView(Context context) {
        super(context);
    }

    public AnimatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        postStartAnimator();
    }

    private void postStartAnimator() {
        // Posting delays the check until the view has been laid out and the drawable has been
        // applied. setOneShot(false) makes the frames loop instead of stopping on the last one.
        post(() -> {
            if (getDrawable() != null && getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
                animationDrawable.setOneShot(false);
                animationDrawable.start();
            }
        });
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        postStartAnimator();
    }
}
