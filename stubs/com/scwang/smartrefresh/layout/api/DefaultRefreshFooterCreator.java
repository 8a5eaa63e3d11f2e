// Stand-in for DefaultRefreshFooterCreator of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshFooterCreator {
    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
