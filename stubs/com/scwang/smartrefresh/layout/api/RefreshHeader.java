// Stand-in for RefreshHeader of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a header view.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshHeader {
    @NonNull
    View getView();
}
