/*
 * Passes its five arguments unchanged and in order to refreshData and suspends until it returns,
 * like the retry and swipe variants.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

private suspend fun refreshPartnersFromAction(
    viewModel: BusinessPartnerViewModel,
    validState: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // Exceptions from refreshData are not caught here and reach the caller.
    refreshData(viewModel, validState, refreshState, pageState, lazyListState)
}
