/*
 * Sends device requests through agriService: configuration, channel visibility, linking an
 * external pump, refreshing the SIM and fetching a remote URL. It also holds state flows and a
 * cover editor for the screen that uses it. Each request turns the mutable permission id into a
 * device-type path segment, read at call time, so permission must be set before calling. Results
 * come back as Kotlin Result values rather than exceptions, and every failure has its stack trace
 * printed. None of the methods here writes model, remoteUrl, expireTime or extPump, so callers
 * fill those flows from the results.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.lifecycle.ViewModel
import com.lornera.app.http.agriService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.ResponseModelExt
import com.lornera.app.http.model.api.agri.device.ysiot.PostYsiotConfigInfo
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotRemoteUrlExt
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.CoverEditModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * IOT 阀门设备基础管理 ViewModel
 * @property permission 用于区别设备权限类型
 * */
class YsiotValveEditViewModel(
    var permission: Permission = Permission(),
    val model: MutableStateFlow<Ysiot_dev_simple?> = MutableStateFlow(null),
    val coverViewModel: CoverEditModel = CoverEditModel(),
    val remoteUrl: MutableStateFlow<String?> = MutableStateFlow(null),
    val expireTime: MutableStateFlow<Long?> = MutableStateFlow(null),
    val extPump: MutableStateFlow<Ysiot_dev_simple?> = MutableStateFlow(null),
) : ViewModel() {


    /** device api */

    suspend fun thingYsiotConfig(id: Int, body: PostYsiotConfigInfo):
            Result<Ysiot_dev_simple> {
        // Capturing the call in a Result, instead of letting it throw, lets the second block
        // decide how transport failures are reported.
        val response = kotlin.runCatching {
            // Only three permission ids map to their own type. Any other id, including the default
            // Permission's, falls back to "valve"; for example "agri.device.thing.pumpysiot" gives
            // "pump".
            val type = when (permission.id) {
                "agri.device.thing.pumpysiot" -> "pump"
                "agri.device.thing.fertilizerysiot" -> "fertilizer"
                "agri.device.thing.valveysiot" -> "valve"
                else -> "valve"
            }
            agriService.thingYsiotConfig(type, id, body)
        }

        return kotlin.runCatching {
            // A failed request is rethrown as an ApiException built by ResponseError.handle, so
            // callers see the mapped error rather than the raw exception; the enclosing
            // runCatching turns it back into a failed Result.
            response.exceptionOrNull()?.also { e -> throw ApiException(ResponseError.handle(e)) }
            // Reached only when the call succeeded; passResponseModel yields the device value, and
            // anything it throws also ends up in the failed Result.
            response.getOrThrow().passResponseModel()
        }.also { it.exceptionOrNull()?.printStackTrace() }
    }

    suspend fun thingYsiotShowChannels(id: Int, body: List<String>): Result<Ysiot_dev_simple> {
        val response = kotlin.runCatching {
            // Same permission-to-type mapping as thingYsiotConfig; a change to the ids has to be
            // repeated in all five methods.
            val type = when (permission.id) {
                "agri.device.thing.pumpysiot" -> "pump"
                "agri.device.thing.fertilizerysiot" -> "fertilizer"
                "agri.device.thing.valveysiot" -> "valve"
                else -> "valve"
            }
            // The channel list is sent as given, so an empty list is passed through unchanged.
            agriService.thingYsiotShowChannels(type, id, body)
        }

        return kotlin.runCatching {
            response.exceptionOrNull()?.also { e -> throw ApiException(ResponseError.handle(e)) }
            response.getOrThrow().passResponseModel()
        }.also { it.exceptionOrNull()?.printStackTrace() }
    }

    suspend fun thingYsiotExtPump(id: Int, extPumpId: Int): Result<Ysiot_dev_simple> {
        val response = kotlin.runCatching {
            val type = when (permission.id) {
                "agri.device.thing.pumpysiot" -> "pump"
                "agri.device.thing.fertilizerysiot" -> "fertilizer"
                "agri.device.thing.valveysiot" -> "valve"
                else -> "valve"
            }
            // Both the device id and extPumpId are forwarded as given.
            agriService.thingYsiotExtPump(type, id, extPumpId)
        }

        return kotlin.runCatching {
            response.exceptionOrNull()?.also { e -> throw ApiException(ResponseError.handle(e)) }
            response.getOrThrow().passResponseModel()
        }.also { it.exceptionOrNull()?.printStackTrace() }
    }

    suspend fun thingYsiotRefreshSim(id: Int): Result<Ysiot_dev_simple> {
        val response = kotlin.runCatching {
            val type = when (permission.id) {
                "agri.device.thing.pumpysiot" -> "pump"
                "agri.device.thing.fertilizerysiot" -> "fertilizer"
                "agri.device.thing.valveysiot" -> "valve"
                else -> "valve"
            }
            // Only the device id and type are sent; the updated device comes back through
            // passResponseModel below.
            agriService.thingYsiotRefreshSim(type, id)
        }

        return kotlin.runCatching {
            response.exceptionOrNull()?.also { e -> throw ApiException(ResponseError.handle(e)) }
            response.getOrThrow().passResponseModel()
        }.also { it.exceptionOrNull()?.printStackTrace() }
    }

    suspend fun thingYsiotRemoteUrl(id: Int): Result<ResponseModelExt<String, YsiotRemoteUrlExt>> {
        val response = kotlin.runCatching {
            val type = when (permission.id) {
                "agri.device.thing.pumpysiot" -> "pump"
                "agri.device.thing.fertilizerysiot" -> "fertilizer"
                "agri.device.thing.valveysiot" -> "valve"
                else -> "valve"
            }
            agriService.thingYsiotRemoteUrl(type, id)
        }

        return kotlin.runCatching {
            // Here a transport failure is not wrapped in ApiException. apply keeps the whole
            // response, including its ext part, while the return value of passResponseModel is
            // dropped; anything it throws still makes the Result fail.
            response.getOrThrow().apply { passResponseModel() }
        }.also { it.exceptionOrNull()?.printStackTrace() }
    }

    /** device api end */


}
