/*
 * Reloads device groups by passing the loading and page state straight to loadGroups.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.runtime.MutableState

import com.lornera.app.v3.helper.LoadingState
import com.zj.statelayout.PageStateData

suspend fun DeviceGroupEditViewModel.reloadGroups(
    loadingState: LoadingState,
    pageState: MutableState<PageStateData>,
) = loadGroups(loadingState, pageState)
