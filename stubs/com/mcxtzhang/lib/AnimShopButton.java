// Stand-in for the unserved com.mcxtzhang AnimShopButton library: a "- count +" button drawn as text,
// the left third deletes, the right third adds, within 0..maxCount.
package com.mcxtzhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AnimShopButton extends View {
    protected boolean isReplenish;
    protected boolean isHintMode;
    protected Region mAddRegion = new Region();
    protected Region mDelRegion = new Region();
    protected int mCount;
    protected int mMaxCount = Integer.MAX_VALUE;
    protected IOnAddDelListener mOnAddDelListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimShopButton(Context context) {
        this(context, null);
    }

    public AnimShopButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimShopButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public AnimShopButton setCount(int count) {
        mCount = count;
        return this;
    }

    public int getCount() {
        return mCount;
    }

    public AnimShopButton setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    public AnimShopButton setOnAddDelListener(IOnAddDelListener listener) {
        mOnAddDelListener = listener;
        return this;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDelRegion.set(0, 0, w / 3, h);
        mAddRegion.set(w - w / 3, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
        int w = getWidth();
        if (mCount > 0) {
            canvas.drawText("-", w / 6f, y, mPaint);
            canvas.drawText(String.valueOf(mCount), w / 2f, y, mPaint);
        }
        canvas.drawText("+", w - w / 6f, y, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mAddRegion.contains((int) event.getX(), (int) event.getY())) onAddClick();
            else if (mDelRegion.contains((int) event.getX(), (int) event.getY())) onDelClick();
        }
        return true;
    }

    protected void onAddClick() {
        if (mCount + 1 > mMaxCount) {
            if (mOnAddDelListener != null) mOnAddDelListener.onAddFailed(mCount, IOnAddDelListener.FailType.COUNT_MAX);
            return;
        }
        mCount++;
        // Redraws at once, without the library's animation.
        invalidate();
        if (mOnAddDelListener != null) mOnAddDelListener.onAddSuccess(mCount);
    }

    protected void onDelClick() {
        if (mCount - 1 < 0) {
            if (mOnAddDelListener != null) mOnAddDelListener.onDelFaild(mCount, IOnAddDelListener.FailType.COUNT_MIN);
            return;
        }
        mCount--;
        invalidate();
        if (mOnAddDelListener != null) mOnAddDelListener.onDelSuccess(mCount);
    }
}
