/*
 * Forwards its five arguments unchanged and in the same order to refreshData, suspending until it
 * returns and adding no behavior of its own.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

suspend fun refreshTraceListFirst(
    baseViewModel: TraceBaseViewModel,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyState: LazyListState
) {
    // Nothing here catches errors, so any exception from refreshData reaches the caller.
    refreshData(baseViewModel, valid, refreshState, pageState, lazyState)
}
