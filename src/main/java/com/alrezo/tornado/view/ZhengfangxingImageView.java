package com.alrezo.tornado.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square ImageView: its height follows its width.
 */
public class ZhengfangxingImageView extends AppCompatImageView {
    public ZhengfangxingImageView(Context context) {
        super(context);
    }

    public ZhengfangxingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhengfangxingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as both specs, so the height is measured with the width's mode
        // and size.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
