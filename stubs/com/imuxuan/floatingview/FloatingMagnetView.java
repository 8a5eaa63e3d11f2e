// Stand-in for com.imuxuan.floatingview.FloatingMagnetView of FloatingView (com.imuxuan.floatingview, not served).
package com.imuxuan.floatingview;

public class FloatingMagnetView extends android.widget.FrameLayout {
    public FloatingMagnetView(android.content.Context context) {
        super(context);
    }

    public FloatingMagnetView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
