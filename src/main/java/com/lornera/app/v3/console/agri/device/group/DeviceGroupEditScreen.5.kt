/*
 * Draws the action row of the device group edit screen: a delete button with a confirmation dialog
 * when a group is selected, and a dropdown arrow button when groups exist. All values are read
 * through State objects, so the row recomposes when the caller changes them. Confirming the delete
 * starts a coroutine on the caller's scope that hands the loading state, view model, selected
 * group and dialog state to deleteDeviceGroupAction. The arrow button only sets the caller's
 * dialogState to shown.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.rippleRedM3
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Both buttons are hidden while isLoadingState is true, so neither action can start again during
 * loading.
 */
@Composable
private fun DeviceGroupEditRow(
    dialogState: CommonShowState,
    selectedGroupState: State<Device_group?>,
    isLoadingState: State<Boolean>,
    scope: CoroutineScope,
    loadingState: LoadingState,
    model: DeviceGroupEditViewModel,
    groupListState: State<List<Device_group>>,
    iconRotationState: State<Float>
) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // 有选中分组、不在加载中且弹窗未显示时，显示删除按钮
        selectedGroupState.value?.takeIf { !isLoadingState.value && !dialogState.show }?.let { selectedGroup ->

            val alertDialogState =
                rememberCommonShowState()

            // Nested so that it captures selectedGroup and alertDialogState from this branch.
            @Composable
            fun confirmButton() {
                CompositionLocalProvider(LocalRippleConfiguration provides rippleRedM3) {
                    // Keyed on every captured value, so the cached lambda is rebuilt and always
                    // deletes the currently selected group.
                    val onClick = remember(scope, loadingState, model, selectedGroup, alertDialogState) {
                        {
                            // Returns at once; the delete runs in the launched coroutine.
                            launchDelete(scope, loadingState, model, selectedGroup, alertDialogState)
                        }
                    }
                    OutlinedButton(onClick = onClick) {
                        Text(text = "一键删除")
                    }
                }
            }

            @Composable
            fun dismissButton() {
                val onClick = remember(alertDialogState) {
                    {
                        // Only hides the dialog; nothing is deleted.
                        alertDialogState.show = false
                    }
                }
                TextButton(onClick = onClick) {
                    Text(text = "取消")
                }
            }
            // Uses alertDialogState, which is separate from dialogState, so confirming a delete
            // does not show or hide the group dropdown.
            SimpleDialog(
                data = alertDialogState,
                confirmButton = { confirmButton() },
                dismissButton = { dismissButton() }
            )

            CompositionLocalProvider(LocalRippleConfiguration provides rippleRedM3) {
                val onClick = remember(alertDialogState) {
                    {
                        // Title and content are set before show, so the dialog already has its
                        // text when it first appears.
                        alertDialogState.title = "请确认"
                        alertDialogState.content = "确定删除吗？"
                        alertDialogState.show = true
                    }
                }
                IconButton(onClick = onClick) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_delete_24),
                        contentDescription = null,
                    )
                }
            }
        }
        // An empty list hides the arrow button, because there is nothing to pick.
        groupListState.value
            .takeIf { !it.isNullOrEmpty() && !isLoadingState.value }
            ?.let {
                val onClick = remember(dialogState) {
                    {
                        // Only opens the dialog; the caller owns the state and the rotation that
                        // reacts to it.
                        dialogState.show = true
                    }
                }
                IconButton(onClick = onClick) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                        modifier = Modifier.rotate(iconRotationState.value)
                    )
                }
            }
    }
}

/**
 * The Job returned by launch is not kept, so this call cannot be cancelled or awaited here.
 */
private fun launchDelete(
    scope: CoroutineScope,
    loadingState: LoadingState,
    model: DeviceGroupEditViewModel,
    selectedGroup: Device_group,
    alertDialogState: CommonShowState
) {
    scope.launch { deleteDeviceGroupAction(loadingState, model, selectedGroup, alertDialogState) }
}
