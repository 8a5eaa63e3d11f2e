/*
 * Loads devices for the picker by passing its loading state, view model and current group straight
 * to loadAllDevices.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.v3.helper.LoadingState

suspend fun loadDevicesForPicker(
    loading: LoadingState,
    vm: DeviceGroupEditViewModel,
    currentGroup: State<Device_group?>,
) {
    loadAllDevices(loading, vm, currentGroup)
}
