package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.lornera.app.http.agriService
import com.lornera.app.http.apiService
import com.lornera.app.http.model.api.agri.device.qoto.Qoto_device
import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState
import com.lornera.app.http.model.api.agri.sys.ConcentratorDevice
import com.lornera.app.http.model.api.agri.sys.DeviceCategory
import com.lornera.app.http.model.api.agri.sys.DeviceCategoryMakers
import com.lornera.app.http.model.api.agri.sys.IntelliDeviceInfo
import com.lornera.app.http.model.api.agri.sys.JiaJia9Device
import com.lornera.app.http.model.api.agri.sys.OBiaoDevice
import com.lornera.app.http.model.api.agri.sys.PostDeviceTransfer
import com.lornera.app.http.model.api.agri.sys.PostDeviceVisible
import com.lornera.app.http.model.api.agri.sys.ScientoSwitchSelectAllByAdmin
import com.lornera.app.http.model.api.agri.sys.ShengdaGwFertilizer
import com.lornera.app.http.model.api.agri.sys.YunnognfuSluice
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * State and network calls of the device maintenance screen (设备维护). Every call returns a Result
 * and never throws to the caller.
 */
class DeviceUpholdViewModel : ViewModel() {
    var permission = Permission()

    /** 是否为增值（跨租户）设备维护：可转移设备；否则为本控制台的设备，可设置可见用户 */
    var advance = false
    val isAdvance: Boolean get() = advance

    val categories = MutableStateFlow<List<DeviceCategory>?>(null)
    val categoryOne = MutableStateFlow<DeviceCategory?>(null)
    val categoryTwo = MutableStateFlow<DeviceCategoryMakers?>(null)
    val showSearch = MutableStateFlow(false)
    val keyword = MutableStateFlow("")
    val hasMore = MutableStateFlow(true)
    var page = 1
    val listTemp = MutableStateFlow<List<AssetsDevicesState>?>(null)
    /**
     * pageTemp copies page once, at construction (1). Later changes to page do not reach it.
     */
    val pageTemp = MutableStateFlow(page)

    /** A null list means nothing has loaded yet, which is distinct from an empty result. */
    val list = MutableStateFlow<List<AssetsDevicesState>?>(null)

    /** 多选模式 */
    val onSelect = MutableStateFlow(false)

    //可见用户（本控制台成员）与可转移的租户
    val allUsers = MutableStateFlow<List<AllUserForTenant>?>(null)
    val allTenants = MutableStateFlow<List<Tenant>?>(null)

    init {
        //非搜索状态下缓存列表和初始页码
        viewModelScope.launch { list.collect(DeviceUpholdViewModelCollector(this@DeviceUpholdViewModel)) }
    }

    /**
     * Failures of the request itself are wrapped in ApiException with the message from
     * ResponseError.handle. Failures raised by passResponseModel reach the outer runCatching
     * unchanged. The outer runCatching also turns cancellation of the calling coroutine into a
     * failed Result.
     */
    suspend fun deviceCategories(): Result<List<DeviceCategory>> = runCatching {
        val response = runCatching {
            //区分基础版（本控制台设备）与增值版（全部租户设备）
            if (advance) agriService.advanceCategories() else agriService.assetsCategories()
        }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    /*
    * 注意这里权限分两种一种是agri.device.thing.{type},另一种是agri.farm.device.{type},所以需要分情况
    */
    suspend fun devicesQuery(
        permissionId: String,
        keyword: String? = this.keyword.value.ifEmpty { null },
        page: Int = this.page,
    ): Result<IntelliDeviceInfo<AssetsDevicesState>> = runCatching {
        // The list row type of each device kind; both permission forms of a kind share one type.
        val type: Class<out AssetsDevicesState> = when (permissionId) {
            "agri.farm.device.fertilizer_st", "agri.device.thing.fertilizer_st" -> ScientoSwitchSelectAllByAdmin::class.java
            "agri.device.thing.fertilizer", "agri.farm.device.fertilizer" -> ShengdaGwFertilizer::class.java
            "agri.farm.device.sluice", "agri.device.thing.sluice" -> YunnognfuSluice::class.java
            "agri.farm.device.weather.all", "agri.farm.device.soil", "agri.device.thing.weather", "agri.device.thing.soil",
            "agri.farm.device.weather", "agri.farm.device.soil.all" -> ConcentratorDevice::class.java
            "agri.device.thing.valve", "agri.farm.device.valve" -> Qoto_device::class.java
            "agri.device.thing.sluiceob", "agri.farm.device.sluiceob" -> OBiaoDevice::class.java
            "agri.device.thing.valvej9", "agri.farm.device.valvej9" -> JiaJia9Device::class.java
            else -> throw ApiException("暂不支持该类型")
        }
        // An unsupported permissionId has already failed above, so no request is sent for it.
        // advance picks the endpoint the same way as in deviceCategories.
        val response = runCatching {
            if (advance) agriService.advanceDevices(permissionId, keyword, page)
            else agriService.assetsDevices(permissionId, keyword, page)
        }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val info = response.getOrThrow().passResponseModel()
        // Each element of data is parsed into the row class picked from permissionId, so all rows
        // of one response share one class. A null data gives a null list, not an empty one.
        val gson = Gson()
        IntelliDeviceInfo<AssetsDevicesState>(info.permissionId, info.data?.map { gson.fromJson(it, type) })
    }.onFailure { it.printStackTrace() }

    //获取可设置为可见用户的控制台成员
    suspend fun consoleUsers(): Result<List<AllUserForTenant>> = runCatching {
        // paging = false asks for the whole list in one response, so members have no page state.
        val response = runCatching { apiService.consoleUsers(valid = 1, paging = false) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    //获取可转移租户的列表接口
    suspend fun consoleTenants(): Result<List<Tenant>> = runCatching {
        val response = runCatching { apiService.consoleTenants(valid = 1, paging = false) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    //设备的显示和隐藏
    suspend fun assetsDeviceVisible(permissionId: String, body: PostDeviceVisible): Result<String> = runCatching {
        // This call does not check advance. advanceDeviceTransfer below is the counterpart used in
        // advance mode.
        val response = runCatching { agriService.assetsDeviceVisible(permissionId, body) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    //设备转移接口
    suspend fun advanceDeviceTransfer(permissionId: String, body: PostDeviceTransfer): Result<String> = runCatching {
        val response = runCatching { agriService.advanceDeviceTransfer(permissionId, body) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        response.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }
}
