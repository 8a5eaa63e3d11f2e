/*
 * Resets the list to its first item, then calls refreshData with the unchanged arguments.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

private suspend fun scrollToTopAndRefresh(
    viewModel: TraceProductViewModel,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // scrollToItem jumps without animation and suspends until it finishes, so refreshData starts
    // only once the list is back at the top.
    lazyListState.scrollToItem(0)
    refreshData(viewModel, valid, refreshState, pageState, lazyListState)
}
