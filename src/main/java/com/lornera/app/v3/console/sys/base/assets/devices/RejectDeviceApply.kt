/*
 * Rejects one device application with a remark by forwarding both to auditReject, together with
 * the screen's loading indicator, view model and list state holders.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.v3.helper.LoadingState
import com.zj.statelayout.PageStateData

/**
 * The remark reaches auditReject exactly as given, with no trimming or emptiness check in this
 * function.
 */
internal suspend fun rejectDeviceApply(
    apply: DeviceApply,
    remark: String,
    loadingState: LoadingState,
    viewModel: DeviceApplyViewModel,
    refreshState: UltraSwipeRefreshState,
    loadGeneration: MutableState<Int>,
    loadingMore: MutableState<Boolean>,
    list: State<List<DeviceApply>?>,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // apply and remark move to the end of the argument list, after the state holders, which keep
    // the same order as in approveDeviceApply's call to auditApprove.
    auditReject(
        loadingState,
        viewModel,
        refreshState,
        loadGeneration,
        loadingMore,
        list,
        pageState,
        lazyListState,
        apply,
        remark
    )
}
