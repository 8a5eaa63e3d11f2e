/*
 * Passes the view model and group state straight to loadExtGroups for the picker.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.device.Device_group

suspend fun loadExtGroupsForPicker(
    vm: DeviceGroupEditViewModel,
    group: State<Device_group?>,
) {
    loadExtGroups(vm,group)
}
