/*
 * Runs the injected refresh function only while the role list state holds null. Once any list is
 * set, even an empty one, later calls do nothing.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Role_wb
import com.zj.statelayout.PageStateData

/**
 * Use case: Refresh data when the list has not been loaded yet
 */
internal class RefreshIfListEmpty(
    private val list: State<List<Role_wb>?>,
    private val viewModel: RolesViewModel,
    private val refreshState: UltraSwipeRefreshState,
    private val pageState: MutableState<PageStateData>,
    private val listState: LazyListState,
    private val refreshData: suspend (RolesViewModel, UltraSwipeRefreshState, MutableState<PageStateData>, LazyListState) -> Unit
) {
    suspend fun execute() {
        // Only null counts as not loaded. An empty list such as emptyList() skips the refresh,
        // despite the "empty" in the class name.
        if (list.value == null) {
            refreshData(viewModel, refreshState, pageState, listState)
        }
    }
}
