/*
 * Supplies the body and state-reset helpers for the device group edit screen, all working through
 * the MutableState fields of a DeviceGroupEditViewModel (pickGroupName, checkedDevices,
 * pickExtGroups, pickExtType, addGroup, dataChanged). deviceGroupEditScreenContent wraps the form
 * in DefaultStateLayout, which picks its content, empty or retry view from screenStateData. Both
 * of its retry paths reload groups through model.getDeviceGroups inside loadingState.execute and
 * then set the page to CONTENT. applyEditedGroupState copies a selected group into the model by
 * matching ids against the loaded device and group lists, and launchEditAction either saves or
 * resets to add-group mode in a coroutine; each clears focus before acting.
 */
package com.lornera.app.v3.console.agri.device.group

import android.content.Context
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.agri.device.DeviceGroupExt
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.withButtonStyle
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableLazyListState

// Goes back when requested, otherwise restores the edited group's name, devices and ext groups.
private fun applyEditedGroupState(
    manager: FocusManager,
    owner: OnBackPressedDispatcherOwner?,
    model: DeviceGroupEditViewModel,
    backRequested: State<Boolean>,
    selectedGroup: State<Device_group?>,
    assetsDevices: State<List<AssetsDevicesState>?>,
    deviceGroups: State<List<Device_group>?>,
    ) {
    // Passing true forces focus off the current field even if it would resist, so edits and the
    // keyboard are dismissed before navigating away or overwriting fields.
    manager.clearFocus(true)

    if (backRequested.value){
        // When owner is null nothing navigates, but the function still returns and leaves every
        // model field untouched.
        owner?.onBackPressedDispatcher?.onBackPressed()
        return
    }

    // A null selectedGroup or info sets the name to null, which clears the field.
    model.pickGroupName.value = selectedGroup.value?.info?.name

    // checkedDevices is replaced only when the group carries device ids; otherwise the previous
    // selection stays. Ids with no matching AssetsDevicesState are dropped by mapNotNull, so ids
    // [3, 7] with only device 3 loaded give a one-element list, and a null assetsDevices gives an
    // empty list.
    selectedGroup.value?.devicesId?.let { devicesId ->
        model.checkedDevices.value = devicesId.mapNotNull { id ->
            assetsDevices.value?.firstOrNull {
                it.copyId() == id
            }
        }
    }

    // Skipped until the group list has loaded. Unknown ext group ids are dropped, and a selected
    // group without ext groups sets pickExtGroups to null.
    deviceGroups.value?.let { _ ->
        model.pickExtGroups.value = selectedGroup.value?.info?.ext?.groups?.mapNotNull {
            groupId ->
            deviceGroups.value?.firstOrNull {
                it.id == groupId
            }
        }
    }

    // Cleared after the copy, so the restored values become the unmodified baseline.
    model.dataChanged.value = false
}

private fun launchEditAction(
    manager: FocusManager,
    scope: CoroutineScope,
    model: DeviceGroupEditViewModel,
    backRequested: State<Boolean>,
    selectedGroup: State<Device_group?>,
    assetsDevices: State<List<AssetsDevicesState>?>,
    deviceGroups: State<List<Device_group>?>,
    pickExtType: State<List<DeviceGroupExt.Extra?>?>,
    dataChanged: State<Boolean?>,
    addGroup: State<Boolean?>,
    checkedDevices: State<List<AssetsDevicesState?>?>,
    screenStateData: MutableState<PageStateData> ,
) {
    manager.clearFocus(true)

    // Nothing happens unless backRequested is true. Saving wins over the add-group reset, so when
    // dataChanged and addGroup are both true only saveDeviceGroup runs, and when neither is true
    // the coroutine ends with no effect.
    scope.launch {
        if (backRequested.value){
            if (
                dataChanged.value == true
            ){
                model.saveDeviceGroup()
                return@launch
            }

            if (
                addGroup.value == true
            ){
                screenStateData.resetToAddGroup(model)
                return@launch
            }
        }


    }
}

/**
 * Shows the form and blanks every picked value. checkedDevices becomes an empty list rather than
 * null, and addGroup is set to true.
 */
private fun MutableState<PageStateData>.resetToAddGroup(model: DeviceGroupEditViewModel){
    value = PageState.CONTENT.obtain()
    model.pickGroupName.value = null
    model.checkedDevices.value = emptyList()
    model.pickExtGroups.value = null
    model.pickExtType.value = null
    model.addGroup.value = true
}

@Composable
internal fun deviceGroupEditScreenContent(
    scope: CoroutineScope,
    loadingState: LoadingState,
    model: DeviceGroupEditViewModel,
    screenStateData: MutableState<PageStateData>,
    manager: FocusManager,
    lazyListState: LazyListState,
    deviceGroups: State<List<Device_group>?>,
    pickExtType: State<List<DeviceGroupExt.Extra?>?>,
    reorderableState: ReorderableLazyListState,
    assetsDevices: State<List<AssetsDevicesState>?>,
    dataChanged: State<Boolean?>,
    addGroup: State<Boolean?>,
    checkedDevices: State<List<AssetsDevicesState?>?>,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    groupName: State<String?>,
    context: Context,
    commonShowState: CommonShowState,
    dialogShowState: CommonShowState,
    selectedGroup: State<Device_group?>,
    paddingValues: PaddingValues,
) {
    DefaultStateLayout(
        modifier = Modifier.padding(paddingValues).fillMaxSize(),
        state = screenStateData.value,
        onRetry = {
            scope.launch {
                // CONTENT is set inside the same execute block, only after getDeviceGroups
                // returns.
                loadingState.execute {
                    model.getDeviceGroups()
                    screenStateData.onLoadingRetry()
                }
            }
        },
        emptyContent = {
            DefaultEmptyWithRetryLayout(
                modifier = Modifier.fillMaxSize(),
                tips = {
                },
                content = {
                    Text(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .then(
                                Modifier.clickable {
                                    // Unlike resetToAddGroup, this click leaves pickExtGroups and
                                    // pickExtType as they were.
                                    screenStateData.value = PageState.CONTENT.obtain()
                                    model.pickGroupName.value = null
                                    model.checkedDevices.value = emptyList()
                                    model.addGroup.value = true
                                }.widthIn(min = 80.dp).withButtonStyle()
                            ),
                        text = "添加分组",
                        textAlign = TextAlign.Center,
                        color = colorResource(R.color.black_v1),
                    )
                },
                onRetry =  {
                    scope.launch {
                        loadingState.execute {
                            model.getDeviceGroups()
                            screenStateData.onEmptyRetry()
                        }

                    }
                },
            )
        },
        content = {
            deviceGroupEditForm(
                manager,
                lazyListState,
                deviceGroups,
                pickExtType,
                reorderableState,
                assetsDevices,
                model,
                dataChanged,
                addGroup,
                checkedDevices,
                focusRequester,
                keyboardController,
                groupName, scope, loadingState, context, commonShowState, dialogShowState, selectedGroup)}
    )
}

/**
 * Sets CONTENT unconditionally, whether or not the reload returned any groups.
 */
private fun MutableState<PageStateData>.onLoadingRetry() {
    value = PageState.CONTENT.obtain()
}

/**
 * Same result as onLoadingRetry; the empty view's retry also ends on CONTENT, even if the reloaded
 * list is still empty.
 */
private fun MutableState<PageStateData>.onEmptyRetry() {
    value = PageState.CONTENT.obtain()
}
