/*
 * Suspend entry point for loading more tenant users. It hands every argument to loadMore unchanged
 * and in the same order, and does no checks of its own.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.zj.statelayout.PageStateData

/**
 * 加载更多操作
 */
suspend fun loadMoreAction(
    refreshState: UltraSwipeRefreshState,
    viewModel: UsersViewModel,
    hasMore: State<Boolean>,
    pageState: MutableState<PageStateData>,
    list: State<List<AllUserForTenant>>
) {
    loadMore(refreshState, viewModel, hasMore, pageState, list)
}
