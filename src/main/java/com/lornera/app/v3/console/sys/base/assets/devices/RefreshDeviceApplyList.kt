/*
 * Reloads the device application list by passing the screen's refresh, paging, list and page-state
 * holders straight to refreshData.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.zj.statelayout.PageStateData

internal suspend fun refreshDeviceApplyList(
    refreshState: UltraSwipeRefreshState,
    viewModel: DeviceApplyViewModel,
    loadGeneration: MutableState<Int>,
    loadingMore: MutableState<Boolean>,
    list: State<List<DeviceApply>?>,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // Unlike loadDeviceApplyScreenData, this function does not check the list for null, so a list
    // that is already loaded is fetched again.
    refreshData(
        refreshState,
        viewModel,
        loadGeneration,
        loadingMore,
        list,
        pageState,
        lazyListState
    )
}
