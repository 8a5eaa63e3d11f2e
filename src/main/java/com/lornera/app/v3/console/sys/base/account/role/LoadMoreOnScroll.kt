/*
 * Holds the refresh state, view model, more-pages flag, page state and role list, plus a suspend
 * paging function. A caller can then trigger the next-page load with one call that takes no
 * arguments.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Role_wb
import com.zj.statelayout.PageStateData

/**
 * Use case: Load the next page of roles
 */
internal class LoadMoreOnScroll(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: RolesViewModel,
    private val hasMore: State<Boolean>,
    private val pageState: MutableState<PageStateData>,
    private val list: State<List<Role_wb>?>,
    private val loadMore: suspend (UltraSwipeRefreshState, RolesViewModel, State<Boolean>, MutableState<PageStateData>, State<List<Role_wb>?>) -> Unit
) {
    suspend fun execute() {
        // The arguments are passed in constructor order without change. All loading, flag checks
        // and state updates happen inside loadMore.
        loadMore(refreshState, viewModel, hasMore, pageState, list)
    }
}
