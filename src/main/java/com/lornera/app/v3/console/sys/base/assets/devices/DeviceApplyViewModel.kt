/*
 * Keeps filter, paging and lookup state for a device application list, and wraps four network
 * requests, each returning a Result. Every request follows the same route: the service call runs
 * inside an inner runCatching, a failure there is rethrown as ApiException, and the body is
 * unwrapped by passResponseModel. The outer runCatching turns any throw into a failed Result, and
 * the stack trace is printed before that Result goes back to the caller. applyList reads the
 * filter state when it is called, so set the filters first.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.lifecycle.ViewModel
import com.lornera.app.http.agriService
import com.lornera.app.http.apiService
import com.lornera.app.http.model.api.agri.sys.DeviceApply
import com.lornera.app.http.model.api.agri.sys.DeviceCategory
import com.lornera.app.http.model.api.agri.sys.DeviceCategoryMakers
import com.lornera.app.http.model.api.agri.sys.PostDeviceApplyAudit
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class DeviceApplyViewModel : ViewModel() {
    var permission = Permission()
    val list = MutableStateFlow<List<DeviceApply>?>(null)
    val hasMore = MutableStateFlow(true)
    /**
     * Sent unchanged as the page number by applyList; no method here advances or resets it.
     */
    var page = 1
    val keyword = MutableStateFlow("")
    val selectedStatus = MutableStateFlow<Int?>(null)
    val categories = MutableStateFlow<List<DeviceCategory>?>(null)
    val categoryOne = MutableStateFlow<DeviceCategory?>(null)
    /**
     * Its permissionId is the permission filter for applyList; null when nothing is selected.
     */
    val categoryTwo = MutableStateFlow<DeviceCategoryMakers?>(null)
    val allUsers = MutableStateFlow<List<AllUserForTenant>?>(null)

    suspend fun deviceCategories(): Result<List<DeviceCategory>> = runCatching {
        val response = agriService.runCatching {
            assetsCategories()
        }
        // Request failures are rethrown as ApiException with a readable message
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        passResponseModel<List<DeviceCategory>>(response.getOrThrow())
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun applyList(): Result<List<DeviceApply>> = runCatching {
        val response = agriService.runCatching {
            // Filters are read at call time; a blank keyword is sent as null.
            assetsDeviceApplyList(
                permission = categoryTwo.value?.permissionId,
                status = selectedStatus.value,
                keyword = keyword.value.ifEmpty { null },
                page = page,
            )
        }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        passResponseModel<List<DeviceApply>>(response.getOrThrow())
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun applyAudit(id: Int, status: Int, remark: String?): Result<String> = runCatching {
        val response = agriService.runCatching {
            // status and remark travel together in a PostDeviceApplyAudit body for the given id.
            assetsDeviceApplyAudit(
                id = id,
                audit = PostDeviceApplyAudit(status, remark)
            )
        }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        passResponseModel<String>(response.getOrThrow())
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun consoleUsers(): Result<List<AllUserForTenant>> = runCatching {
        val response = apiService.runCatching {
            // Goes through apiService rather than agriService and passes paging = false.
            apiService.consoleUsers(valid = 1, paging = false)
        }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        passResponseModel<List<AllUserForTenant>>(response.getOrThrow())
    }.onFailure {
        it.printStackTrace()
    }
}
