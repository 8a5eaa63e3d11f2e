package com.alrezo.tornado.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of stars for a rating: the first stars up to the rating are lit. When the view is clickable, tapping a
 * star sets the rating to that star's number and tells the rating listener, with the object bound to the view.
 */
public class RatingBarView extends LinearLayout {

    public interface OnRatingListener {
        void onRating(Object bindObject, int RatingScore);
    }

    private static final int LIT = Color.parseColor("#FFFF9800");
    private static final int UNLIT = Color.parseColor("#FFBDBDBD");

    private OnRatingListener onRatingListener;
    private Object bindObject;
    private int star;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public void setBindObject(Object bindObject) {
        this.bindObject = bindObject;
    }

    public void setStarCount(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            // Stars count from 1; each click listener keeps its own score.
            final int score = i + 1;
            TextView starView = new TextView(getContext());
            starView.setText("★");
            starView.setTextSize(24);
            starView.setGravity(Gravity.CENTER);
            starView.setPadding(4, 0, 4, 0);
            starView.setOnClickListener(v -> {
                // A non-clickable bar shows the rating but taps do not change it or call the
                // listener.
                if (isClickable()) {
                    setStar(score);
                    if (onRatingListener != null) {
                        onRatingListener.onRating(bindObject, score);
                    }
                }
            });
            addView(starView);
        }
        // Re-applies the current rating to the new stars, clamped to the new count.
        setStar(star);
    }

    public void setStar(int star) {
        // Clamped to 0 up to the star count: 7 on five stars lights five, a negative value lights
        // none. The clamp uses the children, so set the count before the rating.
        this.star = Math.max(0, Math.min(star, getChildCount()));
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < this.star ? LIT : UNLIT);
        }
    }
}
