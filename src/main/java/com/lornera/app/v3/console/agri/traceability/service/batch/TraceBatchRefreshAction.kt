/*
 * Wraps a pull-to-refresh request: it marks the indicator as busy, then hands all captured state
 * to the shared refreshData routine.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal class TraceBatchRefreshAction(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: TraceBatchViewModel,
    private val valid: MutableState<ValidModel>,
    private val pageState: MutableState<PageStateData>,
    private val lazyListState: LazyListState
) {

    suspend operator fun invoke() {
        // Set before refreshData is called, so the indicator already shows while it suspends.
        refreshState.isRefreshing = true
        refreshData(viewModel, valid, refreshState, pageState, lazyListState)
    }
}
