/*
 * Fetches the next page of goods for the current keyword. It then sets the swipe-refresh loading
 * flag, the page state and the view model's goods list from the result.
 */
package com.lornera.app.v3.agency

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.model.bean.GroupListModel
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

suspend fun agencySearchLoadGoods(
    viewModel: AgencyDiscoverSearchViewModel,
    keywordState: State<String>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: State<List<GroupListModel.ContentBean>?>,
) {
    // Page advances before the request and is rolled back on failure.
    viewModel.page++
    val resp = viewModel.findGoodsInfoListByType(keywordState.value)
    resp.onFailure {
        // Undoing the increment lets the next call ask for the same page again.
        viewModel.page--
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        refreshState.isLoading = false
    }
    resp.onSuccess {
        refreshState.isLoading = false
        pageState.value = if (listState.value.isNullOrEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
        // Appends the fetched items after the existing ones, so earlier pages keep their order.
        viewModel.goods.value = listState.value?.plus(it)
    }
}
