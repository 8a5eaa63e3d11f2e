// Stand-in for SmartRefreshHorizontal of SmartRefreshLayout 1.x (com.scwang.smartrefresh.horizontal, not
// served): the refresh layout for horizontally scrolling content; loads more when the content is scrolled on
// past its right end.
package com.scwang.smartrefresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {
    public SmartRefreshHorizontal(@NonNull Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onContentScrolled(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dxUnconsumed > 0 || (dxUnconsumed == 0 && dxConsumed > 0 && !target.canScrollHorizontally(1))) {
            tryLoadMore();
        }
    }
}
