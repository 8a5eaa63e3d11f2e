package com.alrezo.tornado.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Square RelativeLayout: its height follows its width.
 */
public class ZhengfangxingRelativeLayout2 extends RelativeLayout {
    public ZhengfangxingRelativeLayout2(Context context) {
        super(context);
    }

    public ZhengfangxingRelativeLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhengfangxingRelativeLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as both specs, so the height is measured with the width's mode
        // and size.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
