package com.alrezo.tornado.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video view of a camera in the floating window: an IjkVideoView that keeps the 16:9 shape of a camera picture,
 * its height taken from its width.
 */
public class IjkVideoView_16_9 extends IjkVideoView {

    public IjkVideoView_16_9(Context context) {
        super(context);
    }

    public IjkVideoView_16_9(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is kept and height forced to 9/16 of it, rounded down: 1080 wide gives 607 high.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
    }
}
