/*
 * Captures the swipe-refresh state, view model, hasMore flag, page state and package list, so a
 * coroutine can run loadMore with them through one call that takes no arguments.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Tenant_package
import com.zj.statelayout.PageStateData

internal class LoadMoreTask(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: PackagesViewModel,
    private val hasMore: State<Boolean?>,
    private val pageState: MutableState<PageStateData>,
    private val list: State<List<Tenant_package>?>
) {
    /**
     * Passes the State holders rather than their values, so loadMore reads them at call time.
     */
    suspend operator fun invoke() =
        loadMore(refreshState, viewModel, hasMore, pageState, list)
}
