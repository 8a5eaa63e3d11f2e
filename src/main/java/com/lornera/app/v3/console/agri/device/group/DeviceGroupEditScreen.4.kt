/*
 * Builds the body of the device group edit screen: a group name field with a group-picker
 * dropdown, a header row, empty-state prompts, and a list whose content depends on the current
 * type. All screen data comes in as State holders and is read during composition, so any change to
 * them recomposes the affected parts. Typing writes the name into viewModel.pickGroupName, and
 * clearing it while the device list is empty resets viewModel.dataChanged. The dataChanged flag
 * controls whether the picked group's id badge and the valve group section appear. The type value
 * selects which list is shown: null shows devices, "valve_group" shows valve groups, and any other
 * value shows neither list.
 */
package com.lornera.app.v3.console.agri.device.group

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.withButtonStyle
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * Lays out the whole screen body from the passed-in states and helpers. The only local state is
 * the picker's open flag, its animated angle and the measured field size. Every other value is
 * read from the parameters, so the caller owns the data and the view model owns all writes.
 */
@Composable
private fun DeviceGroupEditScreenBody(
    focusManager: FocusManager,
    listState: LazyListState,
    type: State<String?>,
    deviceList: State<List<AssetsDevicesState>?>,
    reorderableLazyListState: ReorderableLazyListState,
    buttonState: State<Boolean>,
    viewModel: DeviceGroupEditViewModel,
    groupName: State<String?>,
    dataChanged: State<Boolean>,
    valveGroupList: State<List<Device_group>?>,
    requester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    pickedGroup: State<Device_group?>,
    coroutineScope: CoroutineScope,
    initLoadingState: LoadingState,
    context: Context,
    groupDeviceUpdateState: CommonShowState,
    valveUpdateState: CommonShowState,
    deviceItems: State<List<AssetsDevicesState>?>
){
    // The outer Column fills the screen, so the weighted LazyColumn below gets whatever height the
    // header and any empty-state layouts leave over.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_v2))
            .pointerInput(Unit) {
                // Keying pointerInput on Unit keeps this detector running across recompositions. A
                // tap that no child consumes clears focus, which in turn makes the name field hide
                // the keyboard.
                detectTapGestures(
                    onTap = {
                        focusManager.clearFocus()
                    }
                )
            }
    ) {
        // Wrapping the field and the DropdownMenu in their own Column makes the menu position
        // itself against this block, right under the name field.
        Column {
            // The outer handler uses the passed focusManager, while the dropdown dismissal uses
            // this composition-local one.
            val localFocusManager = LocalFocusManager.current
            // Remembered but never attached to a field
            val nameFocusRequester = remember { FocusRequester() }
            // This show state is shared by the trailing icon, the DropdownMenu and
            // groupDropdownMenu, so any of them can open or close the picker.
            val pickGroupShowState = rememberCommonShowState()
            // The angle animates between 0 and -180 degrees as the picker opens and closes, and it
            // is handed to the trailing icon.
            val anglePickDevGroup by animateFloatAsState(targetValue = if (pickGroupShowState.show) -180f else 0f)
            // Stays null until the field is first measured, and the menu width falls back to 0.dp
            // until then.
            val pickedDevGroupSize : MutableState<IntSize?> = remember {
                mutableStateOf(null)
            }
            // A null group name is shown as an empty field. Edits do not write to groupName
            // directly; they go through viewModel.pickGroupName.
            var name = groupName.value ?: ""
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.white))
                    .padding(horizontal = 15.dp)
                    .focusRequester(requester)
                    .onSizeChanged {
                        // onSizeChanged comes after padding(horizontal = 15.dp), so it records the
                        // inner width. For example, a 360dp-wide field stores 330dp, which the
                        // menu then uses as its width.
                        pickedDevGroupSize.value = it
                    }
                    .onFocusChanged {
                        // Losing focus hides the soft keyboard. If no keyboard controller is
                        // present, nothing happens.
                        if (it.isFocused.not()) {
                            keyboardController?.hide()
                        }
                    },
                value = name ,
                onValueChange = {
                    viewModel.pickGroupName.value = it
                    if (it.isEmpty() && deviceList.value.isNullOrEmpty()) {
                        // Clearing the name while the device list is null or empty marks the data
                        // as unchanged. This brings back the id badge and the valve group section.
                        // The code here never sets the flag to true.
                        viewModel.dataChanged.value = false
                    }
                },
                placeholder = {
                    Text("试着输入阀门分组名称")
                },
                // Id of the picked group
                leadingIcon = pickedGroup.value?.takeUnless { dataChanged.value }?.let {
                    {
                        // Shown only when a group is picked and dataChanged is false. Otherwise
                        // takeUnless yields null and the field has no leading icon. The clip and
                        // border together draw a rounded 5dp badge.
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .border(
                                    width = 1.dp,
                                    color = colorResource(R.color.carbon_grey_300),
                                    shape = RoundedCornerShape(5.dp)
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The minimum width of 20dp keeps a one-digit id, such as "5", inside
                            // a readable badge.
                            Text(
                                modifier = Modifier
                                    .widthIn(min = 20.dp)
                                    .padding(start = 2.dp, end = 2.dp),
                                text = pickedGroup.value?.id.toString(),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                },
                trailingIcon = {
                    groupPickerTrailingIcon(
                        pickGroupShowState,
                        pickedGroup,
                        dataChanged,
                        coroutineScope,
                        initLoadingState,
                        viewModel,
                        buttonState,
                        anglePickDevGroup
                    )
                },
                colors = TextFieldDefaults.colors(
                    unfocusedContainerColor = colorResource(R.color.grey_v2)
                )
            )
            // Expansion is bound to pickGroupShowState. The 15dp x-offset matches the field's
            // horizontal padding, so a menu of the measured inner width lines up with the text
            // area. Dismissing the menu closes it and force-clears focus.
            DropdownMenu(
                expanded = pickGroupShowState.show,
                onDismissRequest = {
                    pickGroupShowState.show = false
                    localFocusManager.clearFocus(true)
                },
                modifier = Modifier.width(
                    pickedDevGroupSize.value?.width?.pxToDp() ?: 0.dp
                ),
                offset = DpOffset(15.dp, 0.dp),
                shape = RoundedCornerShape(5.dp),
                containerColor = colorResource(R.color.white),
                border = BorderStroke(1.dp, colorResource(R.color.grey_v2))
            ) {
                // The menu entries receive the same show state and focus manager, so choosing an
                // entry can close the picker.
                groupDropdownMenu(
                    buttonState,
                    viewModel,
                    localFocusManager,
                    pickGroupShowState,
                    pickedGroup
                )
            }
        }

        // In the header row, groupDropdownEntries provides the headline and the type-aware
        // listHeaderItem overload provides the trailing content.
        ListItem(
            headlineContent = {
                groupDropdownEntries(
                    viewModel,
                    context = context,
                    dataChanged = dataChanged,
                    pickedGroup = pickedGroup,
                    type = type
                )
            },
            trailingContent = {
                listHeaderItem(
                    type = type,
                    groupDeviceUpdateState = groupDeviceUpdateState,
                    valveUpdateState = valveUpdateState,
                    deviceList = deviceList
                )
            }
        )
        // The device empty state applies only in device mode (type is null) with no devices in
        // deviceList. The wording depends on deviceItems: if it has entries, the prompt asks the
        // user to add devices, and otherwise to refresh.
        if (type.value == null && deviceList.value.isNullOrEmpty()) {
            DefaultEmptyWithRetryLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 50.dp),
                text = {
                    Text(
                        text = if (deviceItems.value?.isNotEmpty() == true) "暂无设备，请添加" else "暂无设备，请刷新",
                        color = colorResource(R.color.grey_v3)
                    )
                }
            ) {
                Text(
                    text = if (deviceItems.value?.isNotEmpty() == true) "添加设备" else "刷新",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .then(
                            Modifier
                                .clickable {
                                    // Both labels trigger the same refreshGroupDevices call; only
                                    // the text changes with deviceItems.
                                    refreshGroupDevices(
                                        coroutineScope,
                                        valveUpdateState,
                                        deviceItems,
                                        initLoadingState,
                                        viewModel,
                                        pickedGroup
                                    )
                                }
                                .widthIn(min = 80.dp)
                                .withButtonStyle()
                        ),
                    color = colorResource(R.color.black_v1),
                    textAlign = TextAlign.Center
                )
            }
        }
        // This uses the same condition as the valve group list below, plus an empty check, so the
        // prompt and the list never show together. The wording is chosen by deviceItems, not by
        // valveGroupList.
        if (!dataChanged.value && type.value == "valve_group" && valveGroupList.value.isNullOrEmpty()) {
            DefaultEmptyWithRetryLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 50.dp),
                text = {
                    Text(
                        text = if (deviceItems.value?.isNotEmpty() == true) "暂无分组，请添加" else "暂无阀门分组，请刷新",
                        color = colorResource(R.color.grey_v3)
                    )
                }
            ) {
                // Centres the action button above the static usage hint.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = if (deviceItems.value?.isNotEmpty() == true) "添加分组" else "刷新阀门分组",
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .then(
                                Modifier
                                    .clickable {
                                        // Both labels call addDeviceGroup with the group update
                                        // state and the current picked group.
                                        addDeviceGroup(
                                            coroutineScope,
                                            groupDeviceUpdateState,
                                            deviceItems,
                                            viewModel,
                                            pickedGroup
                                        )
                                    }
                                    .widthIn(min = 80.dp)
                                    .withButtonStyle()
                            ),
                        color = colorResource(R.color.black_v1),
                        textAlign = TextAlign.Center
                    )
                    // The hint explains that with no linked valve group, all valve groups can be
                    // controlled, and with one linked, only the linked groups can be controlled.
                    Text(
                        text = "温馨提示：\n该功能在【智慧灌溉】中使用\n1、不关联阀门分组，则可以控制全部阀门分组\n2、若关联阀门分组，则仅控制关联的阀门分组",
                        modifier = Modifier.padding(top = 50.dp),
                        color = colorResource(R.color.grey_v3),
                        lineHeight = 20.sp
                    )
                }
            }
        }
        // weight(1f) gives the list the remaining height. The 1dp spacing lets the grey background
        // show between rows as dividers, and the 40dp bottom padding keeps the last row clear of
        // the screen edge.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .background(colorResource(R.color.grey_v2)),
            state = listState,
            contentPadding = PaddingValues(bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // Device mode. A null device list is drawn as an empty list.
            if (type.value == null) {
                val list = deviceList.value ?: listOf()
                // Each key joins copyId and copyTenantId, so a device with id 7 and tenant 3 gets
                // the key "7_3". LazyColumn requires unique keys, and stable keys keep row state
                // attached to the right item while rows are reordered.
                items(
                    list,
                    key = { "${it.copyId()}_${it.copyTenantId()}" }
                ) { item ->
                    listTrailerItem(
                        item = item,
                        reorderableLazyListState = reorderableLazyListState,
                        isEditing = buttonState,
                        viewModel = viewModel,
                        deviceList = deviceList,
                        groupName = groupName
                    )
                }
            }
            // Since a null type can never equal "valve_group", at most one of the two item blocks
            // is emitted.
            if (!dataChanged.value && type.value == "valve_group") {
                val list = valveGroupList.value ?: listOf()
                // The "vg_" prefix keeps valve group keys apart from device keys. For example, a
                // group with id 12 gets the key "vg_12".
                items(
                    list,
                    key = { "vg_${it.id}" }
                ) { item ->
                    listHeaderItem(
                        item = item,
                        reorderableLazyListState = reorderableLazyListState,
                        viewModel = viewModel,
                        valveGroupList = valveGroupList,
                        groupName = groupName,
                        deviceList = deviceList
                    )
                }
            }
        }
    }
}
