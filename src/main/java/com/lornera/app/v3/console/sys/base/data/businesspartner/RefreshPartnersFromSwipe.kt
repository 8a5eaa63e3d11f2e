/*
 * Forwards all five arguments unchanged and in order to refreshData, suspending until it finishes,
 * exactly as the action and retry variants do.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

private suspend fun refreshPartnersFromSwipe(
    viewModel: BusinessPartnerViewModel,
    validState: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // Any exception thrown by refreshData propagates to the caller untouched.
    refreshData(viewModel, validState, refreshState, pageState, lazyListState)
}
