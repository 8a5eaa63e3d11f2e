// Stand-in for StretchPager (com.uis.stretch, not served): a ViewPager that reports pulls past its last page
// (direction 16, distance negative while pulling) or its first page (direction 1) and the release.
package com.uis.stretch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class StretchPager extends ViewPager {
    public static final int STRETCH_LEFT = 1;
    public static final int STRETCH_RIGHT = 16;

    private View leftView;
    private View rightView;
    private OnStretchListener listener;
    private float downX = -1;
    private int direction;
    private int distance;

    public StretchPager(Context context) {
        this(context, null);
    }

    public StretchPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshView(View leftView, View rightView) {
        this.leftView = leftView;
        this.rightView = rightView;
    }

    public void setOnStretchListener(OnStretchListener listener) {
        this.listener = listener;
    }

    private boolean atEnd(float dx) {
        int last = getAdapter() == null ? 0 : getAdapter().getCount() - 1;
        return (dx < 0 && getCurrentItem() == last && rightView != null)
                || (dx > 0 && getCurrentItem() == 0 && leftView != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                direction = 0;
                distance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downX < 0) downX = ev.getX();
                float dx = ev.getX() - downX;
                if (atEnd(dx)) {
                    direction = dx < 0 ? STRETCH_RIGHT : STRETCH_LEFT;
                    distance = (int) dx;
                    if (listener != null) listener.onScrolled(direction, distance);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (direction != 0 && listener != null) {
                    listener.onRefresh(direction, Math.abs(distance));
                    listener.onRelease(direction);
                }
                downX = -1;
                direction = 0;
                distance = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
