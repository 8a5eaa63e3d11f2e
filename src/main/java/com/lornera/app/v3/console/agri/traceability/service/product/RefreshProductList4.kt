/*
 * Calls refreshData with the same five arguments in the same order and suspends until it
 * completes, with no logic of its own.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

private suspend fun refreshProductList4(
    viewModel: TraceProductViewModel,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // Errors and cancellation from refreshData reach the caller as is, because there is no try
    // block.
    refreshData(viewModel, valid, refreshState, pageState, lazyListState)
}
