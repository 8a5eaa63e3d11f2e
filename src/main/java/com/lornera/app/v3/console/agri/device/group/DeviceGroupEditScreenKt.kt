/*
 * Keeps the device group edit form in step with the view model's observed states and loads its
 * data. The effect runs on save and delete flags, copying the selected group's name, devices and
 * extended groups into the pick states and, after a save, recomputing the page state. Three
 * suspend loaders fill the groups, extended groups and device lists, selected by the permission
 * id. They also rebuild the checked-device and extended-group picks from the selected group's ids
 * whenever a new list arrives.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

// Top-level helpers of the device group edit screen: the page state reader, the
// effect that syncs form fields from the observed states, and the loaders for
// groups, extended groups and all devices.
private fun pageStateOf(pageState: MutableState<PageStateData>): PageStateData = pageState.value

private fun DeviceGroupEditViewModel.deviceGroupEditEffect(
    focusManager: FocusManager,
    saveFlag: State<Boolean>,
    selectedGroup: State<Device_group?>,
    allDevices: State<List<AssetsDevicesState>?>,
    extGroups: State<List<Device_group>?>,
    groups: State<List<Device_group>?>,
    pageState: MutableState<PageStateData>,
    deleteFlag: State<Boolean>,
) {
    if (readSaveFlag(saveFlag)) {
        addGroup.value = false
        dataChanged.value = false
        pickGroupName.value = selectedGroupOf(selectedGroup)?.info?.name
        // Checked devices are rebuilt only once the device list is loaded; ids with no matching
        // device are dropped and order follows the ids, so ids [a, b, c] with devices for a and c
        // give two entries.
        assetsDevicesOf(allDevices)?.let { allDev ->
            selectedGroupOf(selectedGroup)?.devicesId?.let { ids ->
                checkedDevices.value = ids.mapNotNull { aid -> allDev.firstOrNull { it.copyId() == aid } }
            }
        }
        // While the extended groups are still null, the current pick is left unchanged rather than
        // cleared.
        if (extGroupsOf(extGroups) != null) {
            pickExtGroups.value = selectedGroupOf(selectedGroup)?.info?.ext?.groups?.mapNotNull { gid ->
                extGroupsOf(extGroups)?.firstOrNull { it.id == gid }
            }
        }
        // Only the save branch recomputes the page state, choosing EMPTY for a null or empty group
        // list and CONTENT otherwise.
        groupsOf(groups).let { gs ->
            setPageState(
                pageState,
                if (gs.isNullOrEmpty()) obtain(PageState.EMPTY)
                else obtain(PageState.CONTENT)
            )
        }
    }
    // Unlike the save branch, this leaves addGroup and the page state as they are.
    if (readDeleteFlag(deleteFlag)) {
        dataChanged.value = false
        focusManager.clearFocus(true)
        pickGroupName.value = selectedGroupOf(selectedGroup)?.info?.name
        // If the device list is still null, every id maps to null, so the checked devices become
        // an empty list.
        selectedGroupOf(selectedGroup)?.devicesId?.let { ids ->
            checkedDevices.value = ids.mapNotNull { aid ->
                assetsDevicesOf(allDevices)?.firstOrNull { it.copyId() == aid }
            }
        }
    }
}

private suspend fun DeviceGroupEditViewModel.loadGroups(
    loadingState: LoadingState,
    pageState: MutableState<PageStateData>,
) {
    loadingState.setShow(true)
    val result = deviceGroup()
    loadingState.setShow(false)
    // On failure the page switches to ERROR with the message, which is also toasted, and the
    // earlier groups stay in place.
    result.onFailure {
        setPageState(pageState, obtain(PageState.ERROR, StateData.defaultErrorData(it.message)))
        ToastUtil.showToast(it.message)
    }
    result.onSuccess {
        groups.value = it?.filterNotNull()
        // The first pick comes from the unfiltered result, and the EMPTY test below also checks
        // that raw list, so a list holding only nulls still shows CONTENT.
        pickGroup.value = it?.firstOrNull()
        setPageState(
            pageState,
            if (it.isNullOrEmpty()) obtain(PageState.EMPTY)
            else obtain(PageState.CONTENT)
        )
    }
}

private suspend fun DeviceGroupEditViewModel.loadExtGroups(selectedGroup: State<Device_group?>) {
    // Only fertilizer devices have extended groups, which are the valve groups
    val eventValue = when (permission.id) {
        "agri.device.thing.fertilizerysiot" -> deviceGroup("agri.device.thing.valveysiot")
        else -> null
    }
    // Other permissions yield null here, and a failed request is ignored, so the extended-group
    // states keep their values.
    eventValue?.onSuccess { es ->
        extGroups.value = es?.filterNotNull()
        // The pick is rebuilt only when a group is already selected.
        if (selectedGroupOf(selectedGroup) != null) {
            pickExtGroups.value = selectedGroupOf(selectedGroup)?.info?.ext?.groups?.mapNotNull { gid ->
                es?.firstOrNull { it?.id == gid }
            }
        }
    }
}

private suspend fun DeviceGroupEditViewModel.loadAllDevices(
    loadingState: LoadingState,
    selectedGroup: State<Device_group?>,
) {
    loadingState.setShow(true)
    // An unknown permission gives a null result, so only the loading indicator is toggled, with no
    // toast and no data.
    val result = when (permission.id) {
        "agri.device.thing.valve", "agri.farm.device.valve" -> thingQoto()
        "agri.device.thing.pumpysiot", "agri.device.thing.valveysiot", "agri.device.thing.fertilizerysiot" -> {
            thingYsiot(
                when (permission.id) {
                    "agri.device.thing.pumpysiot" -> "pump"
                    "agri.device.thing.valveysiot" -> "valve"
                    "agri.device.thing.fertilizerysiot" -> "fertilizer"
                    else -> "valve"
                }
            )
        }
        else -> null
    }
    loadingState.setShow(false)
    result?.onFailure { ToastUtil.showToast(it.message) }
    result?.onSuccess { es ->
        allDevices.value = es?.filterNotNull()
        // Checked devices are re-matched against the fresh list so that they point at its entries.
        selectedGroupOf(selectedGroup)?.devicesId?.let { ids ->
            checkedDevices.value = ids.mapNotNull { id -> es?.firstOrNull { it?.copyId() == id } }
        }
    }
}
