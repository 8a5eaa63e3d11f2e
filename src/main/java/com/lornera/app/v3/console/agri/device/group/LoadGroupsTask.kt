/*
 * Suspending wrapper that hands the loading state, view model and page state, unchanged, to
 * loadGroups and returns when it does.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.runtime.MutableState

import com.lornera.app.v3.helper.LoadingState
import com.zj.statelayout.PageStateData

/**
 * 加载设备分组的逻辑体
 */
suspend fun loadGroupsTask(
    loadingState: LoadingState,
    viewModel: DeviceGroupEditViewModel,
    pageState: MutableState<PageStateData>
) {
    loadGroups(loadingState, viewModel, pageState)
}
