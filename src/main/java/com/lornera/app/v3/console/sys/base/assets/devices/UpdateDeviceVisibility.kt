/*
 * Sets which users may see one device. It collects the chosen users' ids, removes duplicates and
 * sends them with the device id through the view model. Loading is shown during the request and
 * cleared on either outcome. A failure shows a toast. Success stores the ids on the model,
 * rebuilds its visible-user list and turns off the shared show state.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.http.model.api.agri.sys.PostDeviceVisible
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

  suspend fun updateDeviceVisibility(tenants: List<AllUserForTenant>,
                                               loadingState: LoadingState,
                                               viewModel: DeviceUpholdViewModel,
                                               model: AssetsDevicesState,
                                               commonState: CommonShowState,
                                               allUsers: State<List<AllUserForTenant>?>
                                               ) {
    // Every chosen entry must have a userId, or this throws before any request.
    val visibleUserIds = tenants.map { tenant -> tenant.userId!! }

    /*确保资产可视人员的选择不包含重复项*/
    val result = mutableSetOf<Int>()
    result.addAll(visibleUserIds)
    // The set keeps first-seen order, so ids [5, 3, 5] become [5, 3].
    val check = result.toList()

    loadingState.show = true// 接口请求
    val category = viewModel.categoryTwo.value
    // Throws if no second-level category is selected or it lacks a permission id.
    val permissionId = (category?.permissionId!!)
    val send = PostDeviceVisible(listOf(model.copyId()), check)
    val response = viewModel.assetsDeviceVisible(permissionId, send)
    response.exceptionOrNull()?.let { throwable ->
        ToastUtil.showToast(throwable.message)
        loadingState.show = false }
    if (response.isSuccess) {
        loadingState.show = false

        /*设备模型更新*/
        model.visibleUserIds = check
        // The list is rebuilt from all users whose id is among the saved ids. No match, or a null
        // user list, leaves null rather than an empty list.
        model.localState!!.visibilityUsers.value = allUsers.value?.filter { tenant ->
            (model.visibleUserIds ?: emptyList()).contains(tenant.userId!!)
        }?.takeIf { users -> users.isNotEmpty() }
        commonState.show = false
    }
}
