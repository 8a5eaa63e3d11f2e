/*
 * Second suspending refresh entry point with the same parameters as refreshTraceCodes, also
 * forwarding everything to refreshData. A caller can start a fresh fetch through it using the same
 * view model, picks, swipe, page and scroll state.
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
 * The selection parameters are non-null MutableState, so callers must have a product and a batch
 * state in hand before triggering this refresh.
 */
suspend fun refreshTraceCodesAgain(
    viewModel: TraceCodesViewModel,
    valid: MutableState<ValidModel>,
    pickTraceProduct: MutableState<Trace_product>,
    pickTraceBatch: MutableState<Trace_batch>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // It has no logic of its own, so refresh behaviour is changed in refreshData and not here.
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
