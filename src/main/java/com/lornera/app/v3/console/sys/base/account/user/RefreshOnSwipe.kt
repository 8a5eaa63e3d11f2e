/*
 * Swipe refresh handler that forwards its four arguments unchanged to refreshData with no guard,
 * so each swipe triggers a refresh.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.zj.statelayout.PageStateData

/**
 * 滑动刷新操作
 */
suspend fun refreshOnSwipe(
    viewModel: UsersViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // This is the same call as in refreshDataOnStart.
    refreshData(viewModel, refreshState, pageState, lazyListState)
}
