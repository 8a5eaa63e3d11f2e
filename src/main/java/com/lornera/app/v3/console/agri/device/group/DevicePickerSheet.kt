/*
 * Opens a modal bottom sheet for choosing devices and keeps the picker's state in three remembered
 * holders: the search results, the working selection seeded from checkedDevices, and the page
 * state. All three are handed to DevicePickerSheetContent, which mutates them; its confirm button
 * passes the working selection to onSaveRequest. onDismissRequest serves the dialog and is also
 * passed positionally into the content's loadDevices parameter. The holders persist across
 * recompositions and are rebuilt only when the sheet enters composition again.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialog
import com.holix.android.bottomsheetdialog.compose.BottomSheetDialogProperties
import com.holix.android.bottomsheetdialog.compose.NavigationBarProperties
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

//设备选择底部弹窗
@Composable
internal fun DevicePickerSheet(
    onDismissRequest: () -> Unit,
    onSaveRequest: (List<AssetsDevicesState>) -> Unit,
    groups: List<Device_group>,
    allDevices: List<AssetsDevicesState>,
    checkedDevices: List<AssetsDevicesState>,
    modifier: Modifier = Modifier
) {
    // Starts null; the content receives this holder and may replace it.
    val groupDevices: MutableState<List<AssetsDevicesState>?> = remember {
        // Null marks that no search is active, so the content lists every device with the selected
        // ones first; a non-empty keyword makes the content's search write the matching devices
        // here.
        mutableStateOf(null)
    }
    //已选设备，初始为传入的选中列表
    val checkedList: MutableState<List<AssetsDevicesState>> = remember {
        // Keyless remember keeps only the first checkedDevices; a later different list passed in
        // is ignored while the sheet stays composed.
        mutableStateOf(checkedDevices)
    }
    //页面状态
    val pageStateData: MutableState<PageStateData> = remember {
        // Starts in CONTENT, so the body shows at once with no loading state.
        mutableStateOf(PageState.CONTENT.obtain())
    }
    // Opened expanded and neither draggable nor hideable, so it cannot be swiped away.
    BottomSheetDialog(
        onDismissRequest = onDismissRequest,
        properties = BottomSheetDialogProperties(
            enableEdgeToEdge = true,
            navigationBarProperties = NavigationBarProperties(darkIcons = true),
            behaviorProperties = BottomSheetBehaviorProperties(
                state = BottomSheetBehaviorProperties.State.Expanded,
                isDraggable = false,
                isHideable = false
            )
        )
    ) {
        // Both the initial selection and the editable copy are passed, so the content can tell
        // them apart.
        DevicePickerSheetContent(
            allDevices,
            modifier,
            groupDevices,
            pageStateData,
            onDismissRequest,
            checkedDevices,
            groups,
            checkedList,
            onSaveRequest
        )
    }
}
