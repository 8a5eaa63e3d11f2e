/*
 * Draws one device row of a reorderable list: the element at the given index is cast to a device
 * state, wrapped in a draggable item, and drawn by a content object built from the shared groups,
 * checked devices and picked group name.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

internal class AssetsDeviceItem(
    private val items: List<Any>,
    private val reorderableLazyListState: ReorderableLazyListState,
    private val groups: State<List<Device_group>>,
    private val viewModel: DeviceGroupEditViewModel,
    private val checkedDevices: State<List<AssetsDevicesState>>,
    // 分组标签.
    private val pickGroupName: State<String>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the element at this index is not a device state.
        val device = items[index] as AssetsDevicesState

        // The key joins both ids, so two devices that share an id but differ in tenant id still
        // get distinct keys.
        ReorderableItem(
            scope,
            reorderableLazyListState,
            key = "${device.copyId()}_${device.copyTenantId()}"
        ) { isDragging ->
            DeviceGroupCopyItemContent(
                scope,
                device,
                groups,
                viewModel,
                checkedDevices,
                pickGroupName
            )(this, isDragging)
        }
    }
}
