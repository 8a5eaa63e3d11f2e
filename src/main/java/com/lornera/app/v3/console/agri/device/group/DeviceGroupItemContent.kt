/*
 * Gives a group row its drag look: a Surface whose shadow and corner rounding follow the drag
 * flag, with the row's body drawn by the surface composable inside it. The flag comes from the
 * reorderable item that calls this, and the states passed in are handed on unchanged.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState

import sh.calvin.reorderable.ReorderableCollectionItemScope

internal class DeviceGroupItemContent(
    private val lazyScope: LazyItemScope,
    private val deviceGroup: Device_group,
    private val viewModel: DeviceGroupEditViewModel,
    private val pickExtGroups: State<List<Device_group>>,
    private val pickGroupName: State<String>,
    private val checkedDevices: State<List<AssetsDevicesState>>,
) {

    /**
     * This runs in the reorderable item's lambda, which passes its own scope and the current drag
     * flag.
     */
    @Composable
    operator fun invoke(
        reorderableScope: ReorderableCollectionItemScope,
        isDragging: Boolean
    ) {
        // Lift and round the item while it is being dragged
        val elevation by animateDpAsState(if (isDragging) 4.dp else 0.dp)
        // Only the elevation is animated, so the corners switch at once from 0dp to 10dp while the
        // shadow eases from 0dp to 4dp.
        val shape = RoundedCornerShape(if (isDragging) 10.dp else 0.dp)

        Surface(
            shape = shape,
            shadowElevation = elevation,
        ) {
            // Both scopes are handed on: the lazy item scope and the reorderable scope, whose drag
            // handling the body needs.
            DeviceGroupItemSurface(
                lazyScope,
                reorderableScope,
                deviceGroup,
                viewModel,
                pickExtGroups,
                pickGroupName,
                checkedDevices
            )
        }
    }
}
