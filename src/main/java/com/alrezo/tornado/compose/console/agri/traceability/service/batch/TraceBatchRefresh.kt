/*
 * Starts a pull-to-refresh of the trace batch list, then hands the reload to refreshData.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal suspend fun traceBatchRefresh(
    refreshState: UltraSwipeRefreshState,
    viewModel: TraceBatchViewModel,
    valid: MutableState<ValidModel>,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // Set before refreshData runs, so the indicator shows during the reload; this function never
    // clears it.
    refreshState.isRefreshing = true
    refreshData(viewModel, valid, refreshState, pageState, lazyListState)
}
