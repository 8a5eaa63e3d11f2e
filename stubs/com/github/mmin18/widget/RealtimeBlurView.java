// Stand-in for RealtimeBlurView (com.github.mmin18.widget, not served): a frosted layer over what lies behind it,
// drawn here as its translucent overlay color without the blur.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private int overlayColor = 0xAAFFFFFF;
    private float blurRadius;

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    /**
     * Stored but unused here; the library blurs the backdrop by this radius.
     */
    public void setBlurRadius(float radius) {
        blurRadius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(overlayColor);
    }
}
