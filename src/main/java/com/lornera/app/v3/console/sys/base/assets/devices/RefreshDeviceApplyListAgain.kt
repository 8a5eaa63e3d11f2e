/*
 * Reloads the device application list through refreshData, like refreshDeviceApplyList, but for
 * callers whose list state holds a non-null list.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.zj.statelayout.PageStateData

internal suspend fun refreshDeviceApplyListAgain(
    refreshState: UltraSwipeRefreshState,
    viewModel: DeviceApplyViewModel,
    loadGeneration: MutableState<Int>,
    loadingMore: MutableState<Boolean>,
    list: State<List<DeviceApply>>,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // The same refreshData also receives nullable list states elsewhere. Compose declares State as
    // State<out T>, so a State<List<DeviceApply>> fits where a State<List<DeviceApply>?> is
    // accepted.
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
