// Stand-in for com.willy.ratingbar.ScaleRatingBar of SimpleRatingBar (com.willy.ratingbar, not served).
package com.willy.ratingbar;

public class ScaleRatingBar extends android.widget.LinearLayout {
    public ScaleRatingBar(android.content.Context context) {
        super(context);
    }

    public ScaleRatingBar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
