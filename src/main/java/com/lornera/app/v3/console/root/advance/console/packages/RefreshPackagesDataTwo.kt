/*
 * Matches refreshPackagesDataOne: all six arguments go to refreshData in the same order, with no
 * extra steps.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

suspend fun refreshPackagesDataTwo(
    viewModel: PackagesViewModel,
    level: MutableState<String>,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // The caller's coroutine stays suspended until refreshData returns, so any code after this
    // call runs only once the refresh is done.
    refreshData(viewModel, level, valid, refreshState, pageState, lazyListState)
}
