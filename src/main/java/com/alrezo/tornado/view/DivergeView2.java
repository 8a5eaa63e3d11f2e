/*
 * Animates bitmaps up the view as separate floating items that fade as they travel. startDiverges
 * asks the provider for a bitmap, builds an Item with a random cubic Bézier path, adds it to the
 * shared mItems list and starts a ValueAnimator. Each animator update moves its item, lowers its
 * alpha and invalidates the view. onDraw then paints every item in mItems, centred on its current
 * position, with the one shared Paint. The path is computed from the view's current width and
 * height, so the view must be laid out before startDiverges is called.
 */
package com.alrezo.tornado.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Floats bitmaps from the bottom centre to {@link #setEndPoint(PointF)} along a random curve,
 * fading them out on the way. {@link #startDiverges(Object)} starts one; the bitmap comes from the
 * {@link DivergeViewProvider} for that object.
 */
public class DivergeView2 extends View {
    /**
     * Each float lasts this many milliseconds; movement, fade and removal all run over it.
     */
    private static final long DURATION = 3000;

    /**
     * One Paint serves every item, and onDraw sets its alpha just before each draw, so setting and
     * drawing must stay paired.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Items in flight in start order, so later items draw over earlier ones; startDiverges adds
     * each one and its own animator removes it.
     */
    private final List<Item> mItems = new ArrayList<>();
    private final Random mRandom = new Random();
    private PointF mEndPoint;
    private DivergeViewProvider mProvider;

    public DivergeView2(Context context) {
        super(context);
    }

    public DivergeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndPoint(PointF endPoint) {
        mEndPoint = endPoint;
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        mProvider = provider;
    }

    public void startDiverges(Object key) {
        if (mProvider == null) {
            return;
        }
        Bitmap bitmap = mProvider.getBitmap(key);
        if (bitmap == null) {
            return;
        }
        final Item item = new Item();
        item.bitmap = bitmap;
        // Half a bitmap above the bottom edge, so the whole bitmap shows at t = 0; a height of 800
        // and a 60px bitmap give y = 770.
        item.start = new PointF(getWidth() / 2f, getHeight() - bitmap.getHeight() / 2f);
        // With no end point, items rise to the top centre.
        item.end = mEndPoint != null ? mEndPoint : new PointF(getWidth() / 2f, 0);
        // Random x on fixed rows at two-thirds and one-third of the height makes each path bow
        // sideways differently.
        item.control1 = new PointF(mRandom.nextFloat() * getWidth(), getHeight() * 0.66f);
        item.control2 = new PointF(mRandom.nextFloat() * getWidth(), getHeight() * 0.33f);
        item.position = new PointF(item.start.x, item.start.y);
        mItems.add(item);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float u = 1 - t;
            // Cubic Bézier: t = 0 gives start and t = 1 gives end; at t = 0.5 the weights are 1/8,
            // 3/8, 3/8, 1/8.
            item.position.x = u * u * u * item.start.x + 3 * u * u * t * item.control1.x + 3 * u * t * t * item.control2.x + t * t * t * item.end.x;
            item.position.y = u * u * u * item.start.y + 3 * u * u * t * item.control1.y + 3 * u * t * t * item.control2.y + t * t * t * item.end.y;
            // Alpha follows the decelerated t, so the item fades fastest early on; t = 0.5 gives
            // 127.
            item.alpha = (int) (255 * u);
            // The last update has t = 1, so an item leaves the list only once it is fully
            // transparent.
            if (t >= 1f) {
                mItems.remove(item);
            }
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Item item : mItems) {
            mPaint.setAlpha(item.alpha);
            canvas.drawBitmap(item.bitmap, item.position.x - item.bitmap.getWidth() / 2f,
                    item.position.y - item.bitmap.getHeight() / 2f, mPaint);
        }
    }

    /**
     * Gives the bitmap to float for the object passed to {@link #startDiverges(Object)}.
     */
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object key);
    }

    private static class Item {
        Bitmap bitmap;
        PointF start;
        PointF end;
        PointF control1;
        PointF control2;
        PointF position;
        int alpha = 255;
    }
}
