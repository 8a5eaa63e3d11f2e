/*
 * Jumps the list back to its top, then runs the shared refresh, so the list already sits at the
 * first item when loading starts.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

suspend fun scrollAndRefresh( lazyListState: LazyListState, viewModel: CompanyVideosViewModel,  valid: MutableState<ValidModel>, refreshState: UltraSwipeRefreshState,  pageState: MutableState<PageStateData>) {
    // scrollToItem finishes before the refresh begins; index 0 with offset 0 puts the first item
    // flush at the top, with no animation.
    lazyListState.scrollToItem(0, 0)
    companyVideosListScreenRefreshData(viewModel, valid, refreshState, pageState, lazyListState)
}
