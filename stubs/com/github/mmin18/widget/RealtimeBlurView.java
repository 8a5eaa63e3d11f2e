// Stand-in for com.github.mmin18.widget.RealtimeBlurView of RealtimeBlurView (com.github.mmin18.widget, not served).
package com.github.mmin18.widget;

public class RealtimeBlurView extends android.view.View {
    public RealtimeBlurView(android.content.Context context) {
        super(context);
    }

    public RealtimeBlurView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
