/*
 * Forwards the view model, validity state, swipe-refresh state, page state and list state straight
 * to companyVideosListScreenRefreshData.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

/**
 * Takes the same parameters in the same order as refreshVideos and adds no step of its own around
 * the call.
 */
suspend fun refreshVideosAlt( viewModel: CompanyVideosViewModel,  valid: MutableState<ValidModel>, refreshState: UltraSwipeRefreshState,pageState: MutableState<PageStateData>, lazyListState: LazyListState) {
    companyVideosListScreenRefreshData(viewModel, valid, refreshState, pageState, lazyListState)
}
