// Stand-in for com.jaren.lib.view.LikeView of LikeView (com.jaren.lib.view, not served).
package com.jaren.lib.view;

public class LikeView extends android.view.View {
    public LikeView(android.content.Context context) {
        super(context);
    }

    public LikeView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
