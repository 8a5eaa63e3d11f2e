// Stand-in for com.jyn.marqueetextview.MarqueeView of MarqueeTextView (com.jyn.marqueetextview, not served).
package com.jyn.marqueetextview;

public class MarqueeView extends androidx.appcompat.widget.AppCompatTextView {
    public MarqueeView(android.content.Context context) {
        super(context);
    }

    public MarqueeView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
