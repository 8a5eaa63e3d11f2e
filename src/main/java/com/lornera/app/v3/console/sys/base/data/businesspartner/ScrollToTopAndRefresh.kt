/*
 * Jumps the list to its first item and then runs refreshData, passing the same list state along.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

private suspend fun scrollToTopAndRefresh(
    lazyListState: LazyListState,
    viewModel: BusinessPartnerViewModel,
    validState: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>
) {
    // scrollToItem jumps without animation and suspends until done, so index 0 is set before
    // refreshData starts.
    lazyListState.scrollToItem(0)
    refreshData(viewModel, validState, refreshState, pageState, lazyListState)
}
