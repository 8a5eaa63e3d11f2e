/*
 * Bundles the swipe-refresh state, view model, has-more flag, validity state, page state and
 * loaded list, so one suspend call can run the shared loadMore routine with all of them.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

private class TraceBatchLoadMoreAction(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: TraceBatchViewModel,
    private val hasMore: State<Boolean>,
    private val valid: MutableState<ValidModel>,
    private val pageState: MutableState<PageStateData>,
    private val list: State<List<Trace_batch>>,
) {

    /**
     * Suspends until loadMore returns; the captured state holders are passed through as they are,
     * so a replaced holder needs a new instance of this class.
     */
    suspend operator fun invoke() {
        loadMore(
            refreshState = refreshState,
            viewModel = viewModel,
            hasMore = hasMore,
            valid = valid,
            pageState = pageState,
            list = list
        )
    }
}
