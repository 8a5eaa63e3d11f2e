// Stand-in for com.uis.stretch.StretchPager of StretchPager (com.uis.stretch, not served).
package com.uis.stretch;

public class StretchPager extends androidx.viewpager.widget.ViewPager {
    public StretchPager(android.content.Context context) {
        super(context);
    }

    public StretchPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
