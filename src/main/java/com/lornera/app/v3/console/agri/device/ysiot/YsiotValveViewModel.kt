/*
 * Holds the screen state for a list of YSIOT devices as flows, and wraps the agriService calls
 * that list, fetch and control those devices. When search is not shown, the init collector saves
 * every non-empty page of `list` into `listTemp` and `pageTemp`. This keeps the last browse result
 * and its page. Each request turns transport errors into ApiException, unwraps the response with
 * passResponseModel, prints any failure and hands it back to the caller as a Result.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.app.http.agriService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotBatchControl
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotControl
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.http.model.api.console.Permission
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class YsiotValveViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1,
    var listTemp: MutableStateFlow<List<Ysiot_dev_simple>?> = MutableStateFlow(null),
    var pageTemp: MutableStateFlow<Int?> = MutableStateFlow(page),
    var list: MutableStateFlow<List<Ysiot_dev_simple>?> = MutableStateFlow(null),
    var status: MutableStateFlow<Int?> = MutableStateFlow(null),
    var valveStatus: MutableStateFlow<Int?> = MutableStateFlow(null),
    var mergeStatus: MutableStateFlow<String?> = MutableStateFlow(null),
    var filterGroup: MutableStateFlow<Device_group?> = MutableStateFlow(null),
    val showMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    //关联水泵
    val listOfPump: MutableStateFlow<List<Ysiot_dev_simple>?> = MutableStateFlow(null),
) : ViewModel() {
    /**
     * Built with no replay, so an emitted message reaches only collectors that are active at that
     * moment.
     */
    val eventFlow = MutableSharedFlow<String>()

    init {
        //对于分页需要
        viewModelScope.launch {
            list.collect {
                // Search results and null or empty lists are skipped, so they never overwrite the
                // saved browse snapshot. For example, a 3-item list arriving while search is
                // hidden is copied to listTemp, and hasMore is reset to true.
                if (!showSearch.value && it.isNullOrEmpty().not()){
                    listTemp.value = it
                    // Records whatever `page` holds when the list emits, so the page must be
                    // updated before `list` is assigned for the snapshot to match.
                    pageTemp.value = page
                    hasMore.value = true
                }
            }
        }
    }

    /**
     * Loads a device list. The keyword defaults to the current search text, and an empty keyword
     * is sent as null.
     */
    suspend fun thingYsiot(
        pid: String = permission.id,
        status: Int? = null,
        valveStatus: Int? = null,
        groupId: Int? = null,
        keyword: String? = this.keyword.value.takeIf { it.isNotEmpty() },
        page: Int = this.page,
        paging: Boolean? = null
    ): Result<List<Ysiot_dev_simple>> = kotlin.runCatching {
        // Maps the permission id to the API device type. For example,
        // "agri.device.thing.pumpysiot" gives "pump", and any unlisted id falls back to "valve".
        val type = when (pid) {
            "agri.device.thing.pumpysiot" -> "pump"
            "agri.device.thing.fertilizerysiot" -> "fertilizer"
            else -> "valve"
        }
        // Only the request's throwable is turned into ApiException here. The outer runCatching
        // then catches that, along with anything passResponseModel throws, so callers always
        // receive a failed Result rather than an exception.
        kotlin.runCatching {
            agriService.thingYsiot(
                type = type,
                status = status,
                valveStatus = valveStatus,
                groupID = groupId,
                keyword = keyword,
                paging = paging,
                page = page
            )
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }.passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    /**
     * Fetches one device by id. No device type is sent with this call.
     */
    suspend fun thingYsiot(id: Int, pid: String = permission.id): Result<Ysiot_dev_simple> =
        kotlin.runCatching {
            kotlin.runCatching {
                agriService.thingYsiot(id = id)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }

    suspend fun thingYsiotSingle(id: Int, body: YsiotControl): Result<String> =
        kotlin.runCatching {
            // The type comes from the ViewModel's current permission, not from a parameter, so
            // `permission` must be set before controlling a device.
            val typeInApi = when (permission.id) {
                "agri.device.thing.pumpysiot" -> "pump"
                "agri.device.thing.fertilizerysiot" -> "fertilizer"
                else -> "valve"
            }
            kotlin.runCatching {
                agriService.thingYsiotSingle(
                    type = typeInApi,
                    id = id,
                    body = body
                )
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }

    /**
     * Sends one control body for several devices, using the same permission-based type mapping as
     * the single-device call.
     */
    suspend fun thingYsiotBatch(body: YsiotBatchControl): Result<String> =
        kotlin.runCatching {
            val typeInApi = when (permission.id) {
                "agri.device.thing.pumpysiot" -> "pump"
                "agri.device.thing.fertilizerysiot" -> "fertilizer"
                else -> "valve"
            }
            kotlin.runCatching {
                agriService.thingYsiotBatch(
                    type = typeInApi,
                    body = body
                )
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
}
