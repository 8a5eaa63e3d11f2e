package com.lornera.app.v3.console.agri.device.group

import androidx.lifecycle.ViewModel
import com.lornera.app.http.agriService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.device.PostDeviceGroupInfo
import com.lornera.app.http.model.api.agri.device.qoto.Qoto_device
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.http.model.api.console.Permission
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each screen field is held in its own MutableStateFlow; the list flows start as null, so
 * observers can tell "not loaded" apart from an empty list.
 */
class DeviceGroupEditViewModel(
    var permission: Permission = Permission(),
    var groups: MutableStateFlow<List<Device_group?>?> = MutableStateFlow(null),
    var extGroups: MutableStateFlow<List<Device_group?>?> = MutableStateFlow(null),
    var addGroup: MutableStateFlow<Boolean> = MutableStateFlow(false),
    var dataChanged: MutableStateFlow<Boolean> = MutableStateFlow(false),
    var pickGroup: MutableStateFlow<Device_group?> = MutableStateFlow(null),
    var pickGroupName: MutableStateFlow<String?> = MutableStateFlow(null),
    var allDevices: MutableStateFlow<List<AssetsDevicesState?>?> = MutableStateFlow(null),
    var checkedDevices: MutableStateFlow<List<AssetsDevicesState?>?> = MutableStateFlow(null),
    var pickExtType: MutableStateFlow<String?> = MutableStateFlow(null),
    var pickExtGroups: MutableStateFlow<List<Device_group?>?> = MutableStateFlow(null),
    var allGroups: MutableStateFlow<List<Device_group?>?> = MutableStateFlow(null),
): ViewModel() {

    // Request failures are wrapped into ApiException before the response is unpacked.
    suspend fun deviceGroup(permissionId: String = permission.id): Result<List<Device_group?>> {
        // The outer runCatching catches both the rethrown ApiException and anything
        // passResponseModel throws, so every failure ends up in the returned Result and is
        // printed, never propagated to the caller.
        return kotlin.runCatching {
            kotlin.runCatching {
                agriService.deviceGroup(permission_id = permissionId)
            }.onFailure {
                // Throwing inside onFailure escapes the inner runCatching, replacing the raw
                // network error with the ApiException built by ResponseError.handle.
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }
    /**
     * Shares its name with the list query; the body parameter is what tells the two overloads
     * apart.
     */
    suspend fun deviceGroup(id: Int? = null, body: PostDeviceGroupInfo): Result<Device_group> {
        return kotlin.runCatching {
            kotlin.runCatching {
                // A null id selects the create overload; a non-null id updates the group with that
                // id using the same body.
                if (id==null) agriService.deviceGroup(body) else agriService.deviceGroup(id = id, body = body)
            }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }
    suspend fun deviceGroupDelete(id: Int): Result<String> {
        return kotlin.runCatching {
            kotlin.runCatching {
                // Only the id is passed here; that selects the delete overload, and its unpacked
                // result is a String.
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
            // With paged = false the whole list is requested in one call.
            runCatching { agriService.thingQoto(paged = false) }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }
    /**
     * The default "valve" is sent as the path type when the caller gives none.
     */
    suspend fun thingYsiot(pathType: String = "valve"): Result<List<Ysiot_dev_simple?>?> {
        return runCatching {
            runCatching { agriService.thingYsiot(pathType, paged = false) }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow().passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }

}
