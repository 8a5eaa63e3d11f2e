package com.alrezo.tornado.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Layout that floats a small heart-coloured dot up from ({@link #originx}, {@link #originy}) each
 * time {@link #addHeart()} is called; the dot drifts sideways, fades out and is removed.
 */
public class PeriscopeLayout2 extends RelativeLayout {
    private static final int[] COLORS = {0xFFFF5A5F, 0xFFFF9800, 0xFFE91E63, 0xFF8BC34A};

    public float originx;
    public float originy;

    private final Random mRandom = new Random();

    public PeriscopeLayout2(Context context) {
        super(context);
    }

    public PeriscopeLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        // 24dp in pixels.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(COLORS[mRandom.nextInt(COLORS.length)]);
        final View heart = new View(getContext());
        heart.setBackground(dot);
        addView(heart, new LayoutParams(size, size));
        // The origin is the dot's top-left corner in layout coordinates.
        heart.setX(originx);
        heart.setY(originy);
        // Sideways drift up to two dot sizes either way: a 72px dot drifts between -144 and +144
        // px.
        float drift = (mRandom.nextFloat() - 0.5f) * size * 4;
        // Rises by the origin's height or six dot sizes, whichever is larger; the dot removes
        // itself at the end so finished dots do not pile up.
        heart.animate()
                .translationYBy(-Math.max(originy, size * 6f))
                .translationXBy(drift)
                .alpha(0f)
                .setDuration(2000)
                .withEndAction(() -> removeView(heart))
                .start();
    }
}
