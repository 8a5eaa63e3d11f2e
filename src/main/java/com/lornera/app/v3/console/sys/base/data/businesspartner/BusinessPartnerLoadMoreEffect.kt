/*
 * Bundles the swipe-refresh state, view model, more-pages flag, validation and page state, and the
 * partner list, so that loadMore can be started later by one suspending call with no arguments.
 */
package com.lornera.app.v3.console.sys.base.data.businesspartner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.Business_partner
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal class BusinessPartnerLoadMoreEffect(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: BusinessPartnerViewModel,
    private val hasMore: State<Boolean>,
    private val valid: MutableState<ValidModel>,
    private val pageState: MutableState<PageStateData>,
    private val list: State<List<Business_partner>>
) {
    /**
     * This must run from a coroutine, because loadMore suspends; it passes the State holders
     * themselves, not snapshots of their values.
     */
    suspend operator fun invoke() {
        loadMore(refreshState, viewModel, hasMore, valid, pageState, list)
    }
}
