// Stand-in for RefreshFooter of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a footer view.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshFooter {
    @NonNull
    View getView();
}
