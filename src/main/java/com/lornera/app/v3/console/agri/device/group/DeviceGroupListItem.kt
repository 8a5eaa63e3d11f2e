/*
 * Draws one device-group row of a reorderable list: the element at the given index is cast to a
 * group, wrapped in a draggable item, and drawn by the group content class with the picked groups,
 * the picked name and the checked devices.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

internal class DeviceGroupListItem(
    private val items: List<Any>,
    private val reorderableLazyListState: ReorderableLazyListState,
    private val viewModel: DeviceGroupEditViewModel,
    private val pickExtGroups: State<List<Device_group>>,
    private val pickGroupName: State<String>,
    private val checkedDevices: State<List<AssetsDevicesState>>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This throws ClassCastException if the element at this index is not a group.
        val deviceGroup = items[index] as Device_group
        // The key is the group id with a "vg_" prefix, so groups with equal ids get equal keys.
        ReorderableItem(
            scope,
            reorderableLazyListState,
            key = "vg_${deviceGroup.id}"
        ) { isDragging ->
            DeviceGroupItemContent(
                scope,
                deviceGroup,
                viewModel,
                pickExtGroups,
                pickGroupName,
                checkedDevices
            )(this, isDragging)
        }
    }
}
