/*
 * Start-up refresh that passes all four arguments unchanged to refreshData.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.zj.statelayout.PageStateData

/**
 * Unlike refreshIfListEmpty, this refreshes even when the list already holds data.
 */
suspend fun refreshDataOnStart(
    viewModel: UsersViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    refreshData(viewModel, refreshState, pageState, lazyListState)
}
