/*
 * Opens the group picker as a modal bottom sheet and keeps its state in remembered holders: the
 * filter result, the working selection and the page state. GroupPickerSheetContent receives and
 * mutates them. Its confirm button hands the working selection to onSaveRequest, and
 * onDismissRequest serves both the dialog and the content.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState

/**
 * 分组选择底部弹窗
 */
@Composable
internal fun GroupPickerSheet(
    onDismissRequest: () -> Unit,
    onSaveRequest: (List<Device_group>) -> Unit,
    allGroups: List<Device_group>,
    checkedGroups: List<Device_group>,
    modifier: Modifier = Modifier
) {
    // Null until the content's filter writes to it; the content receives it as filteredList.
    val tree = remember { mutableStateOf<List<Device_group>?>(null) }
    // Seeded from checkedGroups only on first composition. remember has no key, so later changes
    // to checkedGroups are not picked up while the sheet stays open.
    val selectedItems = remember { mutableStateOf(checkedGroups) }
    // Starts in CONTENT, so the groups show at once with no loading state.
    val pageState = remember { mutableStateOf(PageState.CONTENT.obtain()) }
    // Opens fully expanded with dragging and hiding turned off, so a swipe cannot collapse or hide
    // the sheet.
    BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        properties = BottomSheetDialogProperties(
            enableEdgeToEdge = true,
            navigationBarProperties = NavigationBarProperties(
                darkIcons = true
            ),
            behaviorProperties = BottomSheetBehaviorProperties(
                state = BottomSheetBehaviorProperties.State.Expanded,
                isDraggable = false,
                isHideable = false
            )
        )
    ) {
        GroupPickerSheetContent(allGroups, modifier, tree, pageState, onDismissRequest, selectedItems, onSaveRequest)
    }
}
