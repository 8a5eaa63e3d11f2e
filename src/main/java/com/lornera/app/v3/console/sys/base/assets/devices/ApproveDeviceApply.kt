/*
 * Approves one device application by handing it to auditApprove, along with the screen's loading
 * indicator, view model and list state holders.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.v3.helper.LoadingState
import com.zj.statelayout.PageStateData

internal suspend fun approveDeviceApply(
    apply: DeviceApply,
    loadingState: LoadingState,
    viewModel: DeviceApplyViewModel,
    refreshState: UltraSwipeRefreshState,
    loadGeneration: MutableState<Int>,
    loadingMore: MutableState<Boolean>,
    list: State<List<DeviceApply>?>,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // The application moves from the first parameter to the last, and the other holders keep their
    // order, so auditApprove works on the same list, paging and scroll state that the screen
    // renders.
    auditApprove(
        loadingState,
        viewModel,
        refreshState,
        loadGeneration,
        loadingMore,
        list,
        pageState,
        lazyListState,
        apply
    )
}
