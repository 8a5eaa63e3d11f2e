/*
 * Wraps refreshData as a suspending callback taking a CoroutineScope, binding the view model,
 * validity state, swipe-refresh state, page state and list scroll state at construction.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.companyVideos

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

internal class CompanyVideosRefreshLambda(
    private val viewModel: CompanyVideosViewModel,
    private val valid: MutableState<ValidModel?>,
    private val refreshState: UltraSwipeRefreshState,
    private val pageState: MutableState<PageStateData>,
    private val lazyListState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter goes unused, so refreshData runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        refreshData(viewModel, valid, refreshState, pageState, lazyListState)
    }
}
