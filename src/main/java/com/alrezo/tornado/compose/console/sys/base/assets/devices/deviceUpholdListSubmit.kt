/*
 * Posts the checked devices and the chosen user ids to the view model's visibility call under a
 * loading indicator. On failure it toasts the error message. On success it writes those users onto
 * every checked device and hides the passed show state.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.runtime.State
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.AssetsDevicesState
import com.alrezo.tornado.model.api.agri.sys.DeviceCategoryMakers
import com.alrezo.tornado.model.api.agri.sys.PostDeviceVisible
import com.alrezo.tornado.model.api.console.AllUserForTenant
import com.alrezo.tornado.utils.ToastUtil

suspend fun deviceUpholdListSubmit(
    userForSelected: List<AllUserForTenant>,
    loadingState: LoadingState,
    viewModel: DeviceUpholdViewModel,
    listState: State<List<AssetsDevicesState>?>,
    categoryTwoState: State<DeviceCategoryMakers?>,
    state: CommonShowState,
) {
    val deviceState =
        listState.value?.filter { it.localState!!.checkedState.value == true }?.map {
            it.copyId()
        }?.toSet()?.toList()
    // Duplicate ids collapse the same way, so [3, 5, 3] becomes [3, 5].
    val userIds = userForSelected.map { it.userId!! }.toSet().toList()
    loadingState.setShow(true)
    val result = viewModel.assetsDeviceVisible(
        categoryTwoState.value?.permissionId!!, PostDeviceVisible(deviceState ?: listOf(), userIds)
    )
    // The indicator is hidden before the result is examined, so it closes on both success and
    // failure.
    loadingState.setShow(false)
    result.onFailure {
        ToastUtil.showToast(it.message)
    }
    result.onSuccess {
        listState.value?.filter { it.localState!!.checkedState.value == true }?.onEach {
            it.visibleUserIds = userIds
            it.localState!!.visibilityUsers.value = userForSelected
        }
        state.setShow(false)
    }
}
