/*
 * Hands every argument unchanged to companyVideosListScreenRefreshData, adding no work before or
 * after it.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

/**
 * Suspends until the shared refresh routine returns, so callers resume only once that routine has
 * finished.
 */
suspend fun refreshVideos( viewModel: CompanyVideosViewModel,  valid: MutableState<ValidModel>, refreshState: UltraSwipeRefreshState,  pageState: MutableState<PageStateData>, lazyListState: LazyListState) {
    companyVideosListScreenRefreshData(viewModel, valid, refreshState, pageState, lazyListState)
}
