/*
 * Wraps loadMore as a suspending callback that takes a CoroutineScope, with the swipe-refresh
 * state, view model, paging flag, validity, page state and current list bound at construction.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.sys.Company_video
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

internal class CompanyVideosLoadMoreLambda(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: CompanyVideosViewModel,
    private val hasMore: State<Boolean>,
    private val valid: MutableState<ValidModel?>,
    private val pageState: MutableState<PageStateData>,
    private val list: State<List<Company_video?>?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so loadMore runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loadMore(refreshState, viewModel, hasMore, valid, pageState, list)
    }
}
