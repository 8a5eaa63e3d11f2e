/*
 * Runs one keyword search through the view model and turns its Result into the swipe-refresh
 * indicator, the page state layout and the stored goods list; it must be called from a coroutine.
 */
package com.alrezo.tornado.compose.agency

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

suspend fun refreshSearchData(
    viewModel: AgencyDiscoverSearchViewModel,
    keyword: State<String>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>
) {
    viewModel.findGoodsInfoListByType(keyword.value).apply {
        // On failure viewModel.goods keeps its previous list, and only the page switches to ERROR
        // carrying the throwable's message.
        onFailure { throwable ->
            pageState.value = obtain(PageState.ERROR, StateData.defaultErrorData(throwable.message))
            refreshState.isRefreshing = false
        }
        onSuccess {
            refreshState.isRefreshing = false
            pageState.value = if (it.isEmpty()) {
                obtain(PageState.EMPTY)
            } else {
                obtain(PageState.CONTENT)
            }
            // The list is stored even when empty.
            viewModel.goods.value = it
        }
    }
}
