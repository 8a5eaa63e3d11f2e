/*
 * Shows a badge whose text cycles through a list of strings, playing a short animation on each
 * change. The strings come from a comma-separated attribute or from setStrings, and the first one
 * is shown at once. startAnimator only builds a looping animation when there are at least two
 * strings. On each pass, onStart schedules a mid-animation text swap to the string at mCount
 * modulo the list size, and schedules the next restart, which advances mCount. mGeneration is
 * shared by startAnimator and onDetachedFromWindow so that stale callbacks do nothing, and
 * onAttachedToWindow resumes a loop that detaching stopped.
 */
package com.alrezo.tornado.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.github.florent37.viewanimator.ViewAnimator;
import com.alrezo.tornado.R;
import com.alrezo.tornado.databinding.ViewAnimatorBadgeBinding;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.Woff2HelperKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 文件：BadgeAnimatorView.java
 * 功能：徽标的动画效果
 */
public class BadgeAnimatorView extends FrameLayout {
    public static final String TAG = "BadgeAnimatorView";

    /**
     * Only "1" has its own branch in the switch; every other value, "0" included, takes the
     * default branch.
     */
    public static final String STYLE_CHOP_WOOD = "0";
    public static final String STYLE_P_D_D = "1";

    /**
     * Runs as a field initializer, before the constructor body, and attaches the inflated layout
     * directly to this view, so mBinding is usable in the constructor.
     */
    private final ViewAnimatorBadgeBinding mBinding = ViewAnimatorBadgeBinding.inflate(LayoutInflater.from(getContext()), this, true);
    /**
     * Counts restarts; the text shown is mStrings.get(mCount % size), so with 3 strings and mCount
     * 5 the badge shows index 2.
     */
    private int mCount;
    private List<String> mStrings;
    private boolean mAutoAnimator;
    private String mAnimatorStyle;

    private ViewAnimator mViewAnimator;
    /**
     * Bumped by every startAnimator and every detach; posted callbacks compare it with the value
     * captured when they were created.
     */
    private int mGeneration;
    /**
     * Records whether the last startAnimator found more than one string, so onAttachedToWindow
     * knows whether a loop should be resumed.
     */
    private boolean mLooping;

    public BadgeAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding.textViewBadge.setTypeface(Woff2HelperKt.getFontPht2RegularSubset(context));
        mBinding.textViewBadge.setLineHeight(ScreenUtils.dpToPx(context, 8.0F));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeAnimatorView, 0, 0);
        try {
            String value = typedArray.getString(R.styleable.BadgeAnimatorView_strings);
            if(!TextUtils.isEmpty(value)){
                // String.split drops trailing empty pieces, so "A,B," yields two entries, while
                // ",A" yields an empty first entry and leaves the text unset.
                mStrings = new ArrayList<>(Arrays.asList(value.split(",")));
                if(!TextUtils.isEmpty(mStrings.get(0))){
                    mBinding.textViewBadge.setText(mStrings.get(0));
                }
            }
            mAutoAnimator = typedArray.getBoolean(R.styleable.BadgeAnimatorView_autoAnimator, false);
            mAnimatorStyle = typedArray.getString(R.styleable.BadgeAnimatorView_animatorStyle);
            // Called whatever autoAnimator says, so an attribute list with two or more entries
            // always starts looping.
            startAnimator();
        }finally {
            // In finally so the TypedArray is released even if reading an attribute throws.
            typedArray.recycle();
        }
    }

    public void startAnimator(){
        // The old animator is cancelled and cleared before a new one starts. A pending restart
        // callback checks mViewAnimator and the start generation, so it does nothing once a newer
        // start has happened.
        if(mViewAnimator != null){
            mViewAnimator.cancel();
            mViewAnimator = null;
        }
        // The captured value lets the posted builder and the restart callbacks detect a newer
        // start or a detach.
        final int generation = ++mGeneration;
        // With null or a single string nothing animates, and mLooping false stops
        // onAttachedToWindow from restarting.
        mLooping = mStrings != null && mStrings.size() > 1;
        if(!mLooping){
            return;
        }
        // Building is deferred to the layout's message queue; the check below drops it if another
        // start or a detach happened in between.
        mBinding.linearLayoutBadge.post(()->{
            if(generation != mGeneration){
                return;
            }
            // 未设置样式时按默认样式处理
            switch (mAnimatorStyle == null ? STYLE_CHOP_WOOD : mAnimatorStyle){
                // Squashes and tilts the container around its bottom-left corner (pivotX 0, pivotY
                // its height) over 800 ms.
                case STYLE_P_D_D -> mViewAnimator = ViewAnimator.animate(mBinding.linearLayoutBadge)
                        .rotation(0, -3, -15, 0, 3, 0)
                        .scaleX(1, 0.5F, 0.6F, 1, 1, 1)
                        .scaleY(1, 0.5F, 0.6F, 1, 1, 1)
                        .pivotX(0)
                        .pivotY(mBinding.linearLayoutBadge.getHeight())
                        .interpolator(new AccelerateInterpolator())
                        .duration(800)
                        .onStart(() -> {
                            postDelayed(() -> {
                                try {
                                    // The swap comes 500 ms into the 800 ms pass. On the first
                                    // pass mCount is 0, so string 0 is shown again; the second
                                    // pass shows string 1.
                                    mBinding.textViewBadge.setText(mStrings.get(mCount % mStrings.size()));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }, 500);
                            try {
                                // The restart comes 1600 ms after start, which is the 800 ms
                                // animation plus an 800 ms pause. The loop keeps going only while
                                // mViewAnimator is non-null and no newer start has happened.
                                postDelayed(()->{
                                    if(mViewAnimator != null && generation == mGeneration){
                                        // Wrapping at Integer.MAX_VALUE keeps mCount non-negative,
                                        // so the modulo index above never goes negative.
                                        mCount++;
                                        if(mCount == Integer.MAX_VALUE){
                                            mCount = 0;
                                        }
                                        mViewAnimator.start();
                                    }
                                }, 1600L);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        })
                        .start();
                // Pulses and fades the text while the container wobbles around its bottom-left
                // corner, both over 500 ms.
                default -> mViewAnimator = ViewAnimator.animate(mBinding.textViewBadge)
                        .scaleX(1, 0.7F, 1)
                        .scaleY(1, 0.7F, 1)
                        .alpha(0.4F, 1)
                        .duration(500)
                        .andAnimate(mBinding.linearLayoutBadge)
                        .rotation(0, -6, 3, 0)
                        .pivotX(0)
                        .pivotY(mBinding.linearLayoutBadge.getHeight())
                        .translationX(0, -3, 2, 0)
                        .translationY(0, 0, 2, 0)
                        .duration(500)
                        .onStart(()->{
                            postDelayed(() -> {
                                try {
                                    // Here the swap comes 200 ms into the 500 ms pass.
                                    mBinding.textViewBadge.setText(mStrings.get(mCount % mStrings.size()));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }, 200);
                            try {
                                // The restart comes 1500 ms after start, which is the 500 ms
                                // animation plus a 1000 ms pause.
                                postDelayed(()->{
                                    if(mViewAnimator != null && generation == mGeneration){
                                        mCount++;
                                        if(mCount == Integer.MAX_VALUE){
                                            mCount = 0;
                                        }
                                        mViewAnimator.start();
                                    }
                                }, 1500L);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        })
                        .start();
            }
        });
    }

    public ViewAnimatorBadgeBinding getBinding() {
        return mBinding;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public List<String> getStrings() {
        return mStrings;
    }

    /**
     * Keeps the given list object itself. When autoAnimator is false, any loop already running
     * keeps going and uses the new list, because its callbacks read mStrings each time they run.
     */
    public void setStrings(List<String> strings) {
        mStrings = strings;
        if(mStrings != null && !mStrings.isEmpty() && !TextUtils.isEmpty(mStrings.get(0))){
            mBinding.textViewBadge.setText(mStrings.get(0));
        }
        if(mAutoAnimator) {
            startAnimator();
        }
    }

    public boolean isAutoAnimator() {
        return mAutoAnimator;
    }

    /**
     * Turning this on restarts the loop; turning it off leaves a running loop as it is.
     */
    public void setAutoAnimator(boolean autoAnimator) {
        mAutoAnimator = autoAnimator;
        if(mAutoAnimator) {
            startAnimator();
        }
    }

    public String getAnimatorStyle() {
        return mAnimatorStyle;
    }

    public void setAnimatorStyle(String animatorStyle) {
        mAnimatorStyle = animatorStyle;
        if(mAutoAnimator) {
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This stops the running loop when the view leaves the window; it restarts on reattach.
        mGeneration++;
        if(mViewAnimator != null){
            mViewAnimator.cancel();
            mViewAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a loop that was running before the detach, and only when no animator is
        // active.
        if(mLooping && mViewAnimator == null){
            startAnimator();
        }
    }

}
