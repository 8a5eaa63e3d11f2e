/*
 * Identical to refreshTraceListFirst and refreshTraceListSecond: it passes its arguments, in
 * order, directly to refreshData.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

suspend fun refreshTraceListThird(
    baseViewModel: TraceBaseViewModel,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyState: LazyListState
) {
    // Suspends until refreshData completes; exceptions are not handled here.
    refreshData(baseViewModel, valid, refreshState, pageState, lazyState)
}
