/*
 * Reloads the trace code list on screen load by passing every piece of state straight to
 * refreshTraceCodesData.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal suspend fun refreshTraceCodesListOnLoad(
    viewModel: TraceCodesViewModel,
    valid: MutableState<ValidModel>,
    pickTraceProduct: MutableState<Trace_product>,
    pickTraceBatch: MutableState<Trace_batch>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // The list position is left as it is, unlike the after-scroll variant, and the list state is
    // taken last here instead of first.
    refreshTraceCodesData(
        viewModel,
        valid,
        pickTraceProduct,
        pickTraceBatch,
        refreshState,
        pageState,
        lazyListState,
    )
}
