/*
 * Suspending entry point that hands every argument unchanged to refreshData, so its behaviour is
 * whatever refreshData does with the view model, validity holder, swipe-refresh state, page state
 * and list state.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

suspend fun refreshTraceProductList(
    viewModel: TraceProductViewModel,
    validDelegate: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageStateDelegate: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    refreshData(viewModel, validDelegate, refreshState, pageStateDelegate, lazyListState)
}
