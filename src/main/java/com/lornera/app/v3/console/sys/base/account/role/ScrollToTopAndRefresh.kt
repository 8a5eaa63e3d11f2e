/*
 * Jumps the list to its first item and then runs the injected refresh function. The reloaded data
 * is therefore shown from the top, not from the old scroll position.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.zj.statelayout.PageStateData

/**
 * Use case: Scroll list to top then force refresh data
 */
internal class ScrollToTopAndRefresh(
    private val listState: LazyListState,
    private val viewModel: RolesViewModel,
    private val refreshState: UltraSwipeRefreshState,
    private val pageState: MutableState<PageStateData>,
    private val refreshData: suspend (RolesViewModel, UltraSwipeRefreshState, MutableState<PageStateData>, LazyListState) -> Unit
) {
    suspend fun execute() {
        // scrollToItem suspends until the jump completes, so refreshData receives a list state
        // already at index 0.
        listState.scrollToItem(0)
        refreshData(viewModel, refreshState, pageState, listState)
    }
}
