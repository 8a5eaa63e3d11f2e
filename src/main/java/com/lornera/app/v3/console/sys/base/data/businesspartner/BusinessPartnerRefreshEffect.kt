/*
 * Holds the view model, the validation and page state, the swipe-refresh state and the list scroll
 * state, so that refreshData can be started later by one suspending call.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal class BusinessPartnerRefreshEffect(
    private val viewModel: BusinessPartnerViewModel,
    private val valid: MutableState<ValidModel>,
    private val refreshState: UltraSwipeRefreshState,
    private val pageState: MutableState<PageStateData>,
    private val lazyListState: LazyListState,
) {
    suspend operator fun invoke() {
        // The arguments go in an order different from the constructor's, so they must be matched
        // by position with refreshData's parameters.
        refreshData(viewModel, valid, refreshState, pageState, lazyListState)
    }
}
