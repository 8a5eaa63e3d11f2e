/*
 * Suspends until loadExtGroups returns, passing the picked-group State on unchanged.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.device.Device_group

suspend fun extGroupsTask(
    viewModel: DeviceGroupEditViewModel,
    pickGroup: State<Device_group>
) {
    loadExtGroups(viewModel, pickGroup)
}
