/*
 * Runs one search for the current keyword through the view model and maps the Result onto the
 * swipe-refresh indicator and the page state.
 */
package com.lornera.app.v3.agency

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

internal suspend fun searchRefresh(
    viewModel: AgencyDiscoverSearchViewModel,
    keyword: State<String>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>
) {
    // Only the keyword is passed, so the request uses the page currently stored in the view model.
    val result = viewModel.findGoodsInfoListByType(keyword.value)
    result.exceptionOrNull()?.let { e ->
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(e.message))
        refreshState.isRefreshing = false
    }
    result.onSuccess { goods ->
        refreshState.isRefreshing = false
        // An empty list shows the empty state instead of content; goods is updated only on
        // success.
        pageState.value = if (goods.isEmpty())
            PageState.EMPTY.obtain()
        else
            PageState.CONTENT.obtain()
        viewModel.goods.value = goods
    }
}
