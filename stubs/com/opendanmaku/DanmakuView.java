package com.opendanmaku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for open-danmaku's DanmakuView (no registry serves it): a plain view that holds the place of the
 * danmaku layer; the demo screen that lays it out calls none of its members.
 */
public class DanmakuView extends View {
    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
