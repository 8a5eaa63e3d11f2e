package com.alrezo.tornado.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Square LinearLayout: its height follows its width.
 */
public class ZhengfangxingLinerLayout extends LinearLayout {
    public ZhengfangxingLinerLayout(Context context) {
        super(context);
    }

    public ZhengfangxingLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhengfangxingLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as both specs, so the height is measured with the width's mode
        // and size.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
