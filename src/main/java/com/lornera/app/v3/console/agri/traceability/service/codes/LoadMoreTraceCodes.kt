/*
 * Suspending entry point that the trace-code list screen can call to fetch the next page. It takes
 * the screen's refresh, paging and validity state plus the currently picked product and batch. It
 * passes all of them unchanged to loadMore, which does the work and owns any ordering rules.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

/**
 * Product and batch arrive as read-only, nullable State, so this path can read the current picks
 * but cannot change them, and an absent pick reaches loadMore as null.
 */
suspend fun loadMoreTraceCodes(
    refreshState: UltraSwipeRefreshState,
    viewModel: TraceCodesViewModel,
    hasMore: State<Boolean>,
    valid: MutableState<ValidModel>,
    pickTraceProduct: State<Trace_product?>,
    pickTraceBatch: State<Trace_batch?>,
    pageState: MutableState<PageStateData>,
    list: State<List<Trace_code>>
) {
    // Arguments go through in the same order as this function's parameters, so a change to
    // loadMore's signature must be made here too.
    loadMore(refreshState, viewModel, hasMore, valid, pickTraceProduct, pickTraceBatch, pageState, list)
}
