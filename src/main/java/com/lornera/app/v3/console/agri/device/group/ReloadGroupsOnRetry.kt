package com.lornera.app.v3.console.agri.device.group

import androidx.compose.runtime.MutableState

import com.lornera.app.v3.helper.LoadingState
import com.zj.statelayout.PageStateData

/**
 * 重新加载设备组
 */
suspend fun DeviceGroupEditViewModel.reloadGroupsOnRetry(
    loadingState: LoadingState,
    pageState: MutableState<PageStateData>,
) = loadGroups(loadingState, pageState)
