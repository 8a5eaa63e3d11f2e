/*
 * Hands its five arguments as they are, in the same order, to refreshData and suspends until that
 * returns, matching the action and swipe variants.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

private suspend fun refreshPartnersFromRetry(
    viewModel: BusinessPartnerViewModel,
    validState: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // Nothing is caught here, so a failure in refreshData reaches the caller.
    refreshData(viewModel, validState, refreshState, pageState, lazyListState)
}
