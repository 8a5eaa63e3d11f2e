/*
 * Jumps the list to its top without animation, then refreshes the users through refreshData.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.zj.statelayout.PageStateData

suspend fun scrollAndRefresh(
    lazyListState: LazyListState,
    viewModel: UsersViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
) {
    // scrollToItem suspends until the jump ends, so refreshData runs with item 0 showing.
    lazyListState.scrollToItem(0)
    refreshData(
        viewModel,
        refreshState,
        pageState,
        lazyListState
    )

}
