/*
 * Holds the editing state of a device-group screen and the requests behind it. Each suspend
 * wrapper turns an agriService call into a Result: transport errors are wrapped as ApiException,
 * and every failure is printed. loadGroups fills groups and picks the first one. loadExtGroups and
 * loadAllDevices then match the picked group's stored ids against freshly loaded lists, so they
 * need pickGroup set first. saveGroup and backGroupEdit take snapshot values from the screen and
 * write results back to the shared flows.
 */
package com.lornera.app.v3.console.agri.device.group

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.http.agriService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.device.DeviceGroupExt
import com.lornera.app.http.model.api.agri.device.DeviceGroupInfo
import com.lornera.app.http.model.api.agri.device.PostDeviceGroupInfo
import com.lornera.app.http.model.api.agri.device.qoto.Qoto_device
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.http.model.api.console.Permission
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The flows are the screen's shared state; save and back read snapshots passed as arguments but
 * write through this, since the parameters shadow these names.
 */
class DeviceGroupEditViewModel(
    var permission: Permission = Permission(),
    var groups: MutableStateFlow<List<Device_group>?> = MutableStateFlow(null),
    var extGroups: MutableStateFlow<List<Device_group>?> = MutableStateFlow(null),
    var addGroup: MutableStateFlow<Boolean> = MutableStateFlow(false),
    var dataChanged: MutableStateFlow<Boolean> = MutableStateFlow(false),
    var pickGroup: MutableStateFlow<Device_group?> = MutableStateFlow(null),
    var pickGroupName: MutableStateFlow<String?> = MutableStateFlow(null),
    var allDevices: MutableStateFlow<List<AssetsDevicesState>?> = MutableStateFlow(null),
    var checkedDevices: MutableStateFlow<List<AssetsDevicesState>?> = MutableStateFlow(null),
    var pickExtType: MutableStateFlow<String?> = MutableStateFlow(null),
    var pickExtGroups: MutableStateFlow<List<Device_group>?> = MutableStateFlow(null),
    var allGroups: MutableStateFlow<List<Device_group>?> = MutableStateFlow(null),
): ViewModel() {

    // Request failures are wrapped into ApiException before the response is unpacked.
    suspend fun deviceGroup(permissionId: String = permission.id): Result<List<Device_group?>> {
        // The outer block also catches exceptions thrown by passResponseModel, so callers get a
        // failed Result rather than an exception for transport and response errors alike.
        return kotlin.runCatching {
            kotlin.runCatching {
                agriService.deviceGroup(permission_id = permissionId)
            }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }
    /**
     * A null id posts a new group; any other id updates that group with the same body.
     */
    suspend fun deviceGroup(id: Int? = null, body: PostDeviceGroupInfo): Result<Device_group> {
        return kotlin.runCatching {
            kotlin.runCatching {
                if (id==null) agriService.deviceGroup(body) else agriService.deviceGroup(id = id, body = body)
            }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }
    /**
     * The same service name with only an id is the delete call; its reply unpacks to a String.
     */
    suspend fun deviceGroupDelete(id: Int): Result<String> {
        return kotlin.runCatching {
            kotlin.runCatching {
                agriService.deviceGroup(id = id)
            }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }
    suspend fun thingQoto(): Result<List<Qoto_device?>?> {
        return runCatching {
            // paged = false asks for the whole device list in one reply.
            runCatching { agriService.thingQoto(paged = false) }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }
    /**
     * pathType picks the device kind, as loadAllDevices passes "pump", "valve" or "fertilizer".
     */
    suspend fun thingYsiot(pathType: String = "valve"): Result<List<Ysiot_dev_simple?>?> {
        return runCatching {
            runCatching { agriService.thingYsiot(pathType, paging = false) }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /** Set by the screen's host: leaves the screen. */
    var onRouteBack: () -> Unit = {}

    /** Leaves the screen, then runs [then]. */
    fun routeBack(then: () -> Unit) {
        // The host's exit runs before then, so then executes after leaving has been requested.
        onRouteBack()
        then()
    }

    /** Runs [block] on the main thread in the view model's scope. */
    fun launchMain(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

    /** Loads the groups of this feature and picks the first one. */
    suspend fun loadGroups(loadingState: LoadingState, setPageState: (PageStateData) -> Unit) {
        // Loading is hidden before the result is checked, so it ends on both success and failure.
        loadingState.startLoading()
        val result = deviceGroup()
        loadingState.hideLoading()
        result.onFailure {
            setPageState(PageState.ERROR.obtain(StateData.defaultErrorData(it.message)))
            ToastUtil.showToast(it.message)
        }.onSuccess {
            // A reply without content counts as no groups
            val list: List<Device_group?>? = it
            // Nulls are dropped, so a reply of [null, A, B] gives groups [A, B], picks A and shows
            // CONTENT; a null reply leaves groups null and shows EMPTY.
            groups.value = list?.filterNotNull()
            pickGroup.value = groups.value?.firstOrNull()
            setPageState((if (groups.value.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain())
        }
    }

    /** Only fertilizer machines have extended groups: the valve groups that they drive. */
    suspend fun loadExtGroups() {
        // Any other feature returns without a request and leaves extGroups untouched.
        if (permission.id != "agri.device.thing.fertilizerysiot") return
        // A failed load is ignored here: no toast and no page state change.
        deviceGroup("agri.device.thing.valveysiot").onSuccess { es ->
            extGroups.value = es?.filterNotNull()
            pickGroup.value?.let { group ->
                val info: DeviceGroupInfo? = group.info
                // The result follows the order of the stored ext ids and drops ids with no loaded
                // group, so ext ids [3, 7] against loaded groups [7, 9] give [group 7].
                pickExtGroups.value = info?.ext?.groups?.mapNotNull { gid -> extGroups.value?.firstOrNull { it.id == gid } }
            }
        }
    }

    /** Loads every device of this feature and checks those of the picked group. */
    suspend fun loadAllDevices(haveValve: () -> Unit, noData: () -> Unit, error: () -> Unit) {
        // The two valve permissions share the Qoto list; the Ysiot permissions each map to a path
        // type.
        val result = when (permission.id) {
            "agri.device.thing.valve", "agri.farm.device.valve" -> thingQoto()
            "agri.device.thing.pumpysiot" -> thingYsiot("pump")
            "agri.device.thing.valveysiot" -> thingYsiot("valve")
            "agri.device.thing.fertilizerysiot" -> thingYsiot("fertilizer")
            else -> null
        }
        // An unknown feature counts as no data, and no request is made.
        if (result == null) return noData()
        result.onFailure { error() }.onSuccess { es ->
            val devices = es?.filterNotNull().orEmpty()
            // For Ysiot devices, online state is recorded under the string form of the device id,
            // true only when Status is exactly "online".
            devices.forEach { if (it is Ysiot_dev_simple) onlineStates[it.copyId().toString()] = it.info.simple.Status == "online" }
            allDevices.value = devices
            // Checked devices are only replaced when the picked group has an id list; ids with no
            // loaded device are dropped.
            pickGroup.value?.devicesId?.let { ids -> checkedDevices.value = ids.mapNotNull { id -> devices.firstOrNull { it.copyId() == id } } }
            if (devices.isEmpty()) noData() else haveValve()
        }
    }

    /** Adds the group (in add mode) or saves the picked one, with its name, devices and valve groups. */
    suspend fun saveGroup(
        addGroup: Boolean,
        checkedDevices: List<AssetsDevicesState>?,
        pickExtGroups: List<Device_group>?,
        allDevices: List<AssetsDevicesState>?,
        groups: List<Device_group>?,
        backCall: (PageStateData) -> Unit,
        pickGroup: Device_group?,
        beginUpdate: () -> Unit,
        endingUpdate: () -> Unit,
    ) {
        // The name comes from pickGroupName, not from pickGroup, so an edited name is saved.
        val body = PostDeviceGroupInfo(
            permissionId = permission.id,
            name = pickGroupName.value,
            devicesId = checkedDevices?.map { it.copyId() }.orEmpty(),
            ext = DeviceGroupExt(pickExtGroups?.map { it.id }.orEmpty()),
        )
        // beginUpdate and endingUpdate bracket only the request; endingUpdate runs whether or not
        // it failed.
        beginUpdate()
        // In edit mode a picked group without an id is also posted as a new group.
        val result = deviceGroup(if (addGroup) null else pickGroup?.id, body)
        endingUpdate()
        // On failure only a toast shows, and the add and changed flags stay set so the edits
        // remain.
        result.onFailure { ToastUtil.showToast(it.message) }.onSuccess { saved ->
            this.addGroup.value = false
            dataChanged.value = false
            // The reply may carry no group; the reload after backCall then picks it
            val group: Device_group? = saved
            group?.let { this.pickGroup.value = it }
            ToastUtil.showToast("操作成功")
            // Shows a toast, then hands CONTENT to the caller.
            backCall(PageState.CONTENT.obtain())
        }
    }

    /**
     * Back from the editor: unsaved changes (or an unsaved new group) are dropped and the picked
     * group shows again; with nothing to drop the screen is left.
     */
    fun backGroupEdit(
        focusManager: FocusManager,
        addGroup: Boolean,
        pickGroup: Device_group?,
        allDevices: List<AssetsDevicesState>?,
        extGroups: List<Device_group>?,
        groups: List<Device_group>?,
        setPageState: (PageStateData) -> Unit,
        dataChanged: Boolean,
    ) {
        // Focus is cleared by force first, so an open keyboard or text field does not keep editing
        // after leaving.
        focusManager.clearFocus(true)
        // With no new group and no changes, there is nothing to drop, and the screen is left with
        // a no-op follow-up.
        if (!addGroup && !dataChanged) return routeBack {}
        this.addGroup.value = false
        pickGroupName.value = pickGroup?.info?.name
        // Devices and valve groups are rebuilt from the picked group's ids against the passed
        // lists, keeping the id order and dropping unknown ids.
        checkedDevices.value = pickGroup?.devicesId?.mapNotNull { id -> allDevices?.firstOrNull { it.copyId() == id } }
        pickExtGroups.value = pickGroup?.info?.ext?.groups?.mapNotNull { gid -> extGroups?.firstOrNull { it.id == gid } }
        this.dataChanged.value = false
        // Groups decide the page: an empty or null list shows EMPTY even after a new group is
        // dropped.
        setPageState((if (groups.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain())
    }

}
