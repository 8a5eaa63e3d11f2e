/*
 * Calls the injected refresh function with the view model, refresh state, page state and list
 * state it was built with. The fetch and all state updates are left to that function.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.zj.statelayout.PageStateData

/**
 * Use case: Refresh list data
 */
internal class RefreshList(
    private val viewModel: RolesViewModel,
    private val refreshState: UltraSwipeRefreshState,
    private val pageState: MutableState<PageStateData>,
    private val listState: LazyListState,
    private val refreshData: suspend (RolesViewModel, UltraSwipeRefreshState, MutableState<PageStateData>, LazyListState) -> Unit
) {
    suspend fun execute() {
        // Unlike RefreshIfListEmpty, there is no null or emptiness check here, so every call
        // refreshes again.
        refreshData(viewModel, refreshState, pageState, listState)
    }
}
