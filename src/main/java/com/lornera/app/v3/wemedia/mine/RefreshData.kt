/*
 * Reloads the mine page by fetching the home data and then the status list, one after the other,
 * and writing the results into the view model's state.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.coroutineScope

private suspend fun refreshData(
    viewModel: XcHomeMineViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>
) = coroutineScope {
    // On failure the page shows an error with the exception message, the refresh stops and the
    // user info is cleared. On success the page shows content and stores the data.
    viewModel.xcDynamicHome().onFailure {
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        refreshState.isRefreshing = false
        viewModel.userInfo.value = null
    }.onSuccess {
        refreshState.isRefreshing = false
        pageState.value = PageState.CONTENT.obtain()
        viewModel.userInfo.value = it
    }
    // A status-list failure is ignored, so the earlier list stays.
    viewModel.xcStatuslist(-4).onFailure {

    }.onSuccess {
        viewModel.statusList.value = it
    }
}
