/*
 * Suspending refresh entry point for the trace-code list that hands the view model, validity
 * state, picked product and batch, swipe state, page state and list scroll state to refreshData.
 * The refresh result and any state changes come from refreshData.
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
 * Unlike the load-more path, product and batch are non-null MutableState, so refreshData receives
 * write access to the current picks.
 */
suspend fun refreshTraceCodes(
    viewModel: TraceCodesViewModel,
    valid: MutableState<ValidModel>,
    pickTraceProduct: MutableState<Trace_product>,
    pickTraceBatch: MutableState<Trace_batch>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // The argument order matches this function's parameter order exactly, and the lazy list state
    // is passed through so that refreshData can reach the list's scroll position.
    refreshData(
        viewModel,
        valid,
        pickTraceProduct,
        pickTraceBatch,
        refreshState,
        pageState,
        lazyListState
    )
}
