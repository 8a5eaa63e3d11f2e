/*
 * Sends the selected users as the visible users of every checked device, then on success copies
 * that selection onto those devices locally and hides the given state. A loading flag is set
 * around the request, and a failure shows its message as a toast.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.http.model.api.agri.sys.DeviceCategoryMakers
import com.lornera.app.http.model.api.agri.sys.PostDeviceVisible
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun saveDeviceVisibility(
    userForSelected: List<AllUserForTenant>,
    loadingState: LoadingState,
    viewModel: DeviceUpholdViewModel,
    listDelegate: State<List<AssetsDevicesState>?>,
    categoryTwoDelegate: State<DeviceCategoryMakers?>,
    state: CommonShowState,
) {
    // A null list gives null here, which is sent as an empty id list.
    val deviceIds = listDelegate.value?.filter { basic ->
        basic.localState!!.checkedState.value
    }?.map { basic -> basic.copyId() }?.toSet()?.toList()
    // Duplicates are dropped in first-seen order, so [7, 7, 9] becomes [7, 9]; a null userId
    // throws.
    val userIds = userForSelected.map { it.userId!! }.toSet().toList()
    loadingState.show = true
    // A missing category or permissionId throws before the request is made.
    val result = viewModel.assetsDeviceVisible(
        categoryTwoDelegate.value?.permissionId!!,
        PostDeviceVisible(
            ids = (deviceIds ?: emptyList()),
            replaceVisible = userIds,
        ),
    )
    // Cleared before either outcome is handled, so it also resets on failure.
    loadingState.show = false
    result.onFailure {
        ToastUtil.showToast(it.message)
    }
    result.onSuccess { response ->
        // Mirror the saved visibility on the checked devices locally
        val list = listDelegate.value?.filter { basic ->
            basic.localState!!.checkedState.value
        }
        // Rows are re-filtered by their checked flag at this point, after the request returns.
        list?.forEach { basic ->
            basic.visibleUserIds = userIds
            basic.localState!!.visibilityUsers.value = userForSelected
        }
        state.show = false
    }
}
