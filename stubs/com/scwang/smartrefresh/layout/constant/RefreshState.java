// Stand-in for RefreshState of SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): what the layout is
// doing now.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
