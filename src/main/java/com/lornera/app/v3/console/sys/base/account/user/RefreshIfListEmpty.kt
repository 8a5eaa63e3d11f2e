/*
 * Refreshes users only when the list state holds null, so a list that is loaded but empty is not
 * fetched again.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.zj.statelayout.PageStateData

/**
 * 如果列表为null则刷新数据
 */
suspend fun refreshIfListEmpty(
    list: State<List<AllUserForTenant>?>,
    viewModel: UsersViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // Null is the only trigger; a list with zero items returns without refreshing.
    if (list.value == null) {
        refreshData(viewModel, refreshState, pageState, lazyListState)
    }
}
