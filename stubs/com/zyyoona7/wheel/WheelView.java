// Stand-in for com.zyyoona7.wheel.WheelView of WheelView (com.zyyoona7.wheel, not served).
package com.zyyoona7.wheel;

public class WheelView extends android.view.View {
    public WheelView(android.content.Context context) {
        super(context);
    }

    public WheelView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
