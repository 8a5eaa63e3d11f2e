// Stand-in for ClassicsFooter of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a text footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends AppCompatTextView implements RefreshFooter {
    private float drawableSize;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    /** Size of the footer's icon in dp. */
    public ClassicsFooter setDrawableSize(float sizeDp) {
        // Only stored here; the library resizes the footer icons.
        drawableSize = sizeDp;
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
