/*
 * Holds the state that refreshing the company video list needs and exposes it as one suspend call.
 * refresh() forwards the view model, validation state, refresh state, page state and list scroll
 * state unchanged to refreshData.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

class RefreshDataAction(private val viewModel: CompanyVideosViewModel, private val valid: MutableState<ValidModel>, private val refreshState: UltraSwipeRefreshState, private val pageState: MutableState<PageStateData>, private val lazyListState: LazyListState) {
    suspend fun refresh() = refreshData(
        viewModel = viewModel,
        valid = valid,
        refreshState = refreshState,
        pageState = pageState,
        lazyListState = lazyListState
    )
}
