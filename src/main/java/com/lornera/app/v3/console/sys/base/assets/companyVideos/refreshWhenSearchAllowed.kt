/*
 * Refreshes the company video list through companyVideosListScreenRefreshData, except when the
 * search bar is open and nothing has been typed.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

suspend fun refreshWhenSearchAllowed( showSearch: State<Boolean>,  keyword: MutableState<String>, viewModel: CompanyVideosViewModel,valid: MutableState<ValidModel>, refreshState: UltraSwipeRefreshState,pageState: MutableState<PageStateData>, lazyListState: LazyListState) {
    // An open search with an empty keyword doesn't trigger a refresh
    if (!showSearch.value || keyword.value.isNotEmpty()) {
        // Runs whenever search is closed, even if the keyword holds text: showSearch false with
        // keyword "a" refreshes, and so does showSearch true with "a".
        companyVideosListScreenRefreshData(viewModel, valid, refreshState, pageState, lazyListState)
    }
}
