/*
 * Holds the LiveData state of a trace version editor and fetches its data from the agri service.
 * For tasks, devices, videos and reports it keeps a saved value, a separate working copy for
 * edits, and a Boolean change flag that starts false. Nothing here writes to these fields, so
 * callers must keep each pair and its flag in step. Every suspend method wraps one service call in
 * the same two-layer runCatching and returns a Result, so callers handle errors without try/catch.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.alrezo.tornado.model.api.agri.sys.Company_video
import com.alrezo.tornado.model.api.agri.trace.PostTraceVersion
import com.alrezo.tornado.model.api.agri.trace.SimpleAgriTask
import com.alrezo.tornado.model.api.agri.trace.SimpleConcentrator
import com.alrezo.tornado.model.api.agri.trace.TraceConcentrator
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.model.http.getAgriService
import com.alrezo.tornado.utils.ResponseError

/**
 * Each LiveData except the change flags starts with no value, so observers see null until a caller
 * posts one.
 */
class TraceDataViewModel(
    val version: MutableLiveData<TraceVersion> = MutableLiveData(),
    val availableTasks: MutableLiveData<List<SimpleAgriTask>> = MutableLiveData(),
    val availableDevices: MutableLiveData<List<SimpleConcentrator>> = MutableLiveData(),
    val availableVideos: MutableLiveData<List<Company_video>> = MutableLiveData(),
    val taskIds: MutableLiveData<Set<Int>> = MutableLiveData(),
    val taskIdsForEdit: MutableLiveData<Set<Int>> = MutableLiveData(),
    val isTaskIdsChanged: MutableLiveData<Boolean> = MutableLiveData(false),
    val devices: MutableLiveData<List<TraceConcentrator>> = MutableLiveData(),
    val devicesForEdit: MutableLiveData<List<SimpleConcentrator>> = MutableLiveData(),
    val isDevicesChanged: MutableLiveData<Boolean> = MutableLiveData(false),
    val videos: MutableLiveData<Set<Int>> = MutableLiveData(),
    val videosForEdit: MutableLiveData<List<Company_video>> = MutableLiveData(),
    val isVideosChanged: MutableLiveData<Boolean> = MutableLiveData(false),
    val reports: MutableLiveData<List<String>> = MutableLiveData(),
    val reportsForEdit: MutableLiveData<List<LocalMediaWrapper>> = MutableLiveData(),
    val isReportsChanged: MutableLiveData<Boolean> = MutableLiveData(false)
): ViewModel() {

    // Request failures are converted to ApiException before the response is checked
    suspend fun traceManageAvailableTasks(id: Int): Result<List<SimpleAgriTask>?> = kotlin.runCatching {
        // The inner runCatching catches only the service call. The ApiException thrown from
        // getOrElse, and any failure from passResponseModel, reach the outer runCatching and end
        // up in the returned Result.
        kotlin.runCatching { getAgriService().traceManageAvailableTasks(id) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure {
        // The failure is only logged here and is still returned to the caller inside the Result; a
        // success passes through unchanged.
        it.printStackTrace()
    }

    suspend fun traceManageAvailableDevices(id: Int): Result<List<SimpleConcentrator>?> = kotlin.runCatching {
        kotlin.runCatching { getAgriService().traceManageAvailableDevices(id) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun traceManageAvailableVideos(keyword: String? = null): Result<List<Company_video>?> = kotlin.runCatching {
        // Page 1 is requested with pagination off. A null keyword is forwarded unchanged.
        kotlin.runCatching { getAgriService().baseCompanyVideos(1, keywords = keyword, pagination = false) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    /**
     * Declares a non-null TraceVersion result, unlike the three loaders whose lists may be null.
     * The body may be null and is forwarded as given.
     */
    suspend fun traceManageVersionPost(id: Int, body: PostTraceVersion?): Result<TraceVersion> = kotlin.runCatching {
        kotlin.runCatching { getAgriService().traceManageVersion(id, body) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }
}
