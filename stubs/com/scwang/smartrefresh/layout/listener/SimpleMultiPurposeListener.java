// Stand-in for SimpleMultiPurposeListener of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the
// header's pull progress (the stand-in's pull is the platform SwipeRefreshLayout's, which reports none).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class SimpleMultiPurposeListener {
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
                               int extendHeight) {
    }
}
