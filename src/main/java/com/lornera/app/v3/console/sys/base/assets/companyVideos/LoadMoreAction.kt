/*
 * Bundles the inputs for paging the company video list, so a caller can fetch the next page
 * through one suspend call. load() hands all six fields unchanged to loadMore.
 */
package com.lornera.app.v3.console.sys.base.assets.companyVideos

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

class LoadMoreAction(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: CompanyVideosViewModel,
    private val hasMore: State<Boolean>,
    private val valid: MutableState<ValidModel>,
    private val pageState: MutableState<PageStateData>,
    private val list: State<List<Company_video>>
) {
    /**
     * Suspends until loadMore returns and yields its result, so it must be called from a
     * coroutine.
     */
    suspend fun load() = loadMore(
        refreshState = refreshState,
        viewModel = viewModel,
        hasMore = hasMore,
        valid = valid,
        pageState = pageState,
        list = list
    )
}
