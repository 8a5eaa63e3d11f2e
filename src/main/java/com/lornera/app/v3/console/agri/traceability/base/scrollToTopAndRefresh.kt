/*
 * Moves the list back to its first item, then reloads through refreshData, so refreshed data is
 * viewed from the top.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

suspend fun scrollToTopAndRefresh(
    baseViewModel: TraceBaseViewModel,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyState: LazyListState
) {
    // scrollToItem jumps without animation and suspends until done, so refreshData starts only
    // once index 0 is shown.
    lazyState.scrollToItem(0)
    refreshData(baseViewModel, valid, refreshState, pageState, lazyState)
}
