/*
 * Holds the state of a device maintenance screen and wraps the remote calls it needs: device
 * categories, a paged device query per device type, visibility toggling, tenant and member lookup,
 * and device transfer. Each suspend method runs its service call inside a nested runCatching,
 * turns a call failure into an ApiException built by ResponseError.handle, unwraps the reply with
 * passResponseModel and returns a Result, so callers check success or failure instead of catching.
 * The isAdvance flag chooses between paired endpoints in both the category and the device queries.
 * The list LiveData keeps a copy of the last non-empty list shown outside search mode, with its
 * page, in listTemp and pageTemp.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.ResponseModel
import com.alrezo.tornado.model.api.agri.sys.AssetsDevicesState
import com.alrezo.tornado.model.api.agri.sys.DeviceCategory
import com.alrezo.tornado.model.api.agri.sys.DeviceCategoryMakers
import com.alrezo.tornado.model.api.agri.sys.IntelliDeviceInfo
import com.alrezo.tornado.model.api.agri.sys.PostDeviceTransfer
import com.alrezo.tornado.model.api.agri.sys.PostDeviceVisible
import com.alrezo.tornado.model.api.console.AllUserForTenant
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.http.agriService
import com.alrezo.tornado.model.http.apiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

/**
 * Constructor parameters double as the screen's state. page is a plain var that devicesQuery uses
 * as its default and that the list observer copies into pageTemp, so page must be updated before
 * list is set for the cached page to match the list.
 */
class DeviceUpholdViewModel(
    var permission: Permission = Permission(),
    var isAdvance: Boolean = false, //是否为增值设备
    val categoryOne: MutableLiveData<DeviceCategory> = MutableLiveData(),
    val categoryTwo: MutableLiveData<DeviceCategoryMakers> = MutableLiveData(),
    val showSearch: MutableLiveData<Boolean> = MutableLiveData(false),
    val keyword: MutableLiveData<String> = MutableLiveData(),
    var categories: MutableLiveData<List<DeviceCategory>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
    var listTemp: MutableLiveData<List<AssetsDevicesState>> = MutableLiveData(),
    var pageTemp: MutableLiveData<Int> = MutableLiveData(page),
    var list: MutableLiveData<List<AssetsDevicesState>> = MutableLiveData<List<AssetsDevicesState>>(null)
        .also {
            //非搜索状态下缓存列表和初始页码
            it.observeForever {
                // While search is shown, results are not cached, so listTemp keeps the last list
                // from normal browsing.
                if (showSearch.value == true) return@observeForever

                // Null or empty lists are ignored and leave the previous cache and hasMore as they
                // were, so an empty result sets nothing.
                if (!it.isNullOrEmpty()) {
                    listTemp.value = it
                    // Records the current page field rather than a value taken from the list, so
                    // page must already hold the page that produced this list.
                    pageTemp.value = page
                    // hasMore is set to true on any non-empty list, and this observer never sets
                    // it to false.
                    hasMore.value = true
                }
            }
        },
    //可转移的租户和成员
    val allUsers: MutableLiveData<List<AllUserForTenant>> = MutableLiveData(),
    val allTenants: MutableLiveData<List<Tenant>> = MutableLiveData(),
    val onSelect: MutableLiveData<Boolean> = MutableLiveData(false),
) : ViewModel() {

    // Returns the category list for the current isAdvance mode. On failure the Result holds the
    // exception and its stack trace is printed.
    suspend fun deviceCategories(): Result<List<DeviceCategory>> = runCatching {
        // The inner runCatching catches only the service call. Its failure is rethrown as an
        // ApiException from ResponseError.handle, and the outer runCatching then captures that
        // exception, along with any exception thrown by passResponseModel.
        runCatching {
            //区分用户是基础版还是增值版
            if (isAdvance) {
                agriService.assetsCategories()
            } else {
                //基础版adv
                agriService.advanceCategories()
            }
        }.onFailure { throw ApiException(ResponseError.handle(it)) }.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    /*
    * 注意这里权限分两种一种是agri.device.thing.{type},另一种是agri.farm.device.{type},所以需要分情况
    */
    suspend fun devicesQuery(
        permissionId: String,
        keyword: String? = this.keyword.value?.takeIf { it.isNotEmpty() },
        page: Int = this.page
    ): Result<IntelliDeviceInfo<AssetsDevicesState>> = runCatching {
        // keyword defaults to the keyword LiveData with an empty string turned into null, and page
        // defaults to the page field, so a call with only permissionId uses the screen's current
        // search. For example, a keyword value of "" sends null.
        runCatching {
            // Permission ids come with two prefixes, agri.farm.device and agri.device.thing, and
            // both forms of a type go to the same pair of endpoints. Inside each branch, isAdvance
            // picks the advance-prefixed call when true and the assets-prefixed one when false.
            // For example, "agri.farm.device.valve" with isAdvance false calls
            // assetsDeviceQueryForQoto.
            when (permissionId) {
                "agri.farm.device.fertilizer_st", "agri.device.thing.fertilizer_st" -> {
                    if (isAdvance) {
                        agriService.advanceDeviceQueryForScientoFertilizer(
                            permissionId,
                            keyword,
                            page
                        )
                    } else {
                        agriService.assetsDeviceQueryForScientoFertilizer(
                            permissionId,
                            keyword,
                            page
                        )
                    }
                }

                "agri.device.thing.fertilizer", "agri.farm.device.fertilizer" -> {
                    if (isAdvance) {
                        agriService.advanceDeviceQueryForShengDaFertilizer(
                            permissionId,
                            keyword,
                            page
                        )
                    } else {
                        agriService.assetsDeviceQueryForShengDaFertilizer(
                            permissionId,
                            keyword,
                            page
                        )
                    }
                }

                "agri.farm.device.vision.all", "agri.farm.device.vision", "agri.device.thing.vision" -> {
                    if (isAdvance) {
                        agriService.advanceDeviceQueryForVision(
                            permissionId,
                            keyword,
                            page
                        )
                    } else {
                        agriService.assetsDeviceQueryForVision(
                            permissionId,
                            keyword,
                            page
                        )
                    }
                }

                "agri.farm.device.sluice", "agri.device.thing.sluice" -> {
                    if (isAdvance) {
                        agriService.advanceDeviceQueryForYunnongfu(
                            permissionId,
                            keyword,
                            page
                        )
                    } else {
                        agriService.assetsDeviceQueryForYunnongfu(permissionId, keyword, page)
                    }

                }

                "agri.farm.device.weather.all", "agri.farm.device.soil", "agri.device.thing.weather", "agri.device.thing.soil", "agri.farm.device.weather", "agri.farm.device.soil.all" -> if (isAdvance) {
                    // Weather and soil ids, including their .all forms, share the Concentrator
                    // endpoints.
                    agriService.advanceDeviceQueryForConcentrator(permissionId, keyword, page)
                } else {
                    agriService.assetsDeviceQueryForConcentrator(permissionId, keyword, page)
                }

                "agri.device.thing.valve", "agri.farm.device.valve" -> if (isAdvance) {
                    agriService.advanceDeviceQueryForQoto(permissionId, keyword, page)
                } else {
                    agriService.assetsDeviceQueryForQoto(permissionId, keyword, page)
                }

                "agri.device.thing.sluiceob", "agri.farm.device.sluiceob" -> if (isAdvance) {
                    agriService.advanceDeviceQueryForOBiao(permissionId, keyword, page)
                } else {
                    agriService.assetsDeviceQueryForOBiao(permissionId, keyword, page)
                }

                "agri.device.thing.valvej9", "agri.farm.device.valvej9" -> if (isAdvance) {
                    agriService.advanceDeviceQueryForJiaJia9(permissionId, keyword, page)
                } else {
                    agriService.assetsDeviceQueryForJiaJia9(permissionId, keyword, page)
                }

                else -> ResponseModel<IntelliDeviceInfo<AssetsDevicesState>>().apply {
                    // Unknown permission ids make no network call. A local response with status
                    // 400 is built instead and goes through passResponseModel like a server reply.
                    status = 400; message = "暂不支持该类型"
                }
            }
        }.onFailure { throw ApiException(ResponseError.handle(it)) }.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    //获取可转移租户成员
    suspend fun consoleUsers(): Result<List<AllUserForTenant>> = runCatching {
        runCatching {
            // Requests users with the fixed arguments null, 1 and false.
            apiService.consoleUsers(null, 1, false)
        }.onFailure { throw ApiException(ResponseError.handle(it)) }.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    //设备的显示和隐藏
    suspend fun assetsDeviceVisible(
        permissionId: String,
        body: PostDeviceVisible
    ): Result<String> = runCatching {
        runCatching {
            // Sends the show or hide request for the given permission scope, and a successful
            // result is a String.
            agriService.assetsDeviceVisible(permissionId, body)
        }.onFailure { throw ApiException(ResponseError.handle(it)) }.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    //获取可转移租户的列表接口
    suspend fun consoleTenants(): Result<List<Tenant>> = runCatching {
        runCatching {
            // Passes 1, null and false in that order, unlike consoleUsers, which passes null
            // first.
            apiService.consoleTenants(1, null, false)
        }.onFailure { throw ApiException(ResponseError.handle(it)) }.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }

    //设备转移接口
    suspend fun advanceDeviceTransfer(
        permissionId: String,
        body: PostDeviceTransfer
    ): Result<String> = runCatching {
        runCatching {
            // Transfer always goes through the advance endpoint, whatever isAdvance holds.
            agriService.advanceDeviceTransfer(permissionId, body)
        }.onFailure { throw ApiException(ResponseError.handle(it)) }.getOrThrow().passResponseModel()
    }.onFailure { it.printStackTrace() }
}
