/*
 * Gives a suspend entry point that hands the screen's view model, validity model, picked product
 * and batch, swipe-refresh state, page state and list scroll state to refreshData, adding no work
 * of its own.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

/**
 * Callable only from a coroutine or another suspend function; the seven arguments pass through
 * unchanged and in the same order.
 */
suspend fun traceCodesRefresh3(viewModel: TraceCodesViewModel, valid: MutableState<ValidModel>, pickTraceProduct: MutableState<Trace_product?>, pickTraceBatch: MutableState<Trace_batch?>, refreshState: UltraSwipeRefreshState, pageState: MutableState<PageStateData>, lazyListState: LazyListState) {
    // No try/catch here, so anything refreshData throws reaches the caller.
    refreshData(viewModel, valid,pickTraceProduct,pickTraceBatch, refreshState, pageState, lazyListState)
}
