/*
 * Deletes a device group through the view model while the loading indicator is shown. On failure
 * it toasts the error message. On success it closes the confirmation, removes the group from the
 * list and picks the first remaining group.
 */
package com.lornera.app.v3.console.agri.device.group

import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun DeleteDeviceGroup(
    loading: LoadingState,
    vm: DeviceGroupEditViewModel,
    group: Device_group,
    deleteConfirmState: CommonShowState,
) {
        loading.show = true
        val result = vm.deviceGroupDelete(group.id)
        loading.show = false
        result.onFailure {
            ToastUtil.showToast(it.message)
        }.onSuccess {
            deleteConfirmState.show = false
            vm.groups.value = vm.groups.value?.minus(group)
            // Becomes null when no group is left.
            vm.pickGroup.value = vm.groups.value?.firstOrNull()
            vm.dataChanged.value=false
        }
}
