/*
 * Holds state for a device-group list: a permission, a search toggle and keyword, the list, a
 * cached copy and the picked group. deviceGroup returns groups as a Result without storing them,
 * so the caller fills list.
 */
package com.lornera.app.v3.console.agri.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornera.app.http.agriService
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class DeviceGroupEditViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableLiveData<Boolean> = MutableLiveData(false),
    val keyword: MutableLiveData<String> = MutableLiveData(),

    var listTemp: MutableLiveData<List<Device_group>> = MutableLiveData(),
    var list: MutableLiveData<List<Device_group>> = MutableLiveData<List<Device_group>>().apply {
        observeForever { list ->
            // 非搜索状态下，将非空列表同步到 listTemp
            if (showSearch.value != true) {
                list?.let { if (it.isNotEmpty()) listTemp.value = it }
            }
        }
    },
    var pickGroup: MutableLiveData<Device_group> = MutableLiveData()
) : ViewModel() {
    suspend fun deviceGroup(
        permissionId: String? = this.permission.id,
        keyword: String? = this.keyword.value?.takeIf { it.isNotEmpty() },
    ): Result<List<Device_group>> = runCatching {
        // Only failures of the service call are wrapped in ApiException; errors from
        // passResponseModel reach the outer runCatching unwrapped, which prints them and returns a
        // failure.
        runCatching {
            agriService.deviceGroup(permissionId, keyword)
        }.apply { exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) } }
            .getOrThrow()
            .run { passResponseModel(this) }
    }.apply { exceptionOrNull()?.printStackTrace() }
}
