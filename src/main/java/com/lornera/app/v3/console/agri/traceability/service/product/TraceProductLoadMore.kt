/*
 * Bundles the refresh, paging, validity and list states with the view model, so a caller can start
 * a load-more with one suspend call that forwards all of them to loadMore.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

class TraceProductLoadMore(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: TraceProductViewModel,
    private val hasMoreState: State<Boolean>,
    private val validState: MutableState<ValidModel>,
    private val pageState: MutableState<PageStateData>,
    private val listState: State<List<Trace_product>>
) {
    /**
     * Being suspend, it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        loadMore(refreshState, viewModel, hasMoreState, validState, pageState, listState)
    }
}
