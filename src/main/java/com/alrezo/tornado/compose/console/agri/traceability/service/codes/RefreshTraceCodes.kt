/*
 * Suspending wrapper that passes the view model, validation holder, chosen product and batch,
 * refresh and page state, and list scroll state on to refreshData unchanged.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

import androidx.compose.foundation.lazy.LazyListState

suspend fun refreshTraceCodes(
    model: TraceCodesViewModel,
    valid: MutableState<ValidModel?>,
    pickTraceProduct: MutableState<Trace_product?>,
    pickTraceBatch: MutableState<Trace_batch?>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // Named arguments bind each value to refreshData's parameter of the same name, so reordering
    // either signature cannot silently swap the two MutableState holders for the picked product
    // and batch.
    refreshData(
        model = model,
        valid = valid,
        pickTraceProduct = pickTraceProduct,
        pickTraceBatch = pickTraceBatch,
        refreshState = refreshState,
        pageState = pageState,
        lazyListState = lazyListState
    )
}
