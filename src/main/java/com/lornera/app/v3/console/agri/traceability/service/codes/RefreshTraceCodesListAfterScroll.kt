/*
 * Scrolls the trace code list back to its first item, then reloads it through
 * refreshTraceCodesData with the same selections and states.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal suspend fun refreshTraceCodesListAfterScroll(
    lazyListState: LazyListState,
    viewModel: TraceCodesViewModel,
    valid: MutableState<ValidModel>,
    pickTraceProduct: MutableState<Trace_product>,
    pickTraceBatch: MutableState<Trace_batch>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>
) {
    // scrollToItem suspends until the jump is done, so the reload starts only once the list is at
    // the top.
    lazyListState.scrollToItem(0)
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
