/*
 * Forwards all six arguments, in the same order, to refreshData and adds no steps of its own.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

suspend fun refreshPackagesDataOne(
    viewModel: PackagesViewModel,
    level: MutableState<String>,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // As a suspend call, this keeps the caller's coroutine waiting until refreshData returns, so
    // any code after it sees the finished refresh.
    refreshData(viewModel, level, valid, refreshState, pageState, lazyListState)
}
