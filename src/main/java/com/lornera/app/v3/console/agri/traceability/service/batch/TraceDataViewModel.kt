/*
 * Holds the screen state for editing a trace batch's version data: tasks, devices, videos and
 * reports. For each of these there is a committed value, an edit copy and a changed flag. The
 * suspend fetchers call agriService and return a Result instead of throwing. After a successful
 * updateReports post, updateBatchIdLocal copies the saved reports into the flows and into the
 * batch.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.lifecycle.ViewModel

import com.lornera.app.http.agriService
import com.lornera.app.http.model.api.agri.sys.Company_video
import com.lornera.app.http.model.api.agri.trace.PostTraceVersion
import com.lornera.app.http.model.api.agri.trace.SimpleAgriTask
import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.lornera.app.http.model.api.agri.trace.TraceConcentrator
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every flow defaults to null or empty. The isXChanged flags are only cleared here for reports.
 */
class TraceDataViewModel(
    val version: MutableStateFlow<TraceVersion?> = MutableStateFlow(null),
    val availableTasks: MutableStateFlow<List<SimpleAgriTask>?> = MutableStateFlow(null),
    val availableDevices: MutableStateFlow<List<SimpleConcentrator>?> = MutableStateFlow(null),
    val availableVideos: MutableStateFlow<List<Company_video>?> = MutableStateFlow(null),
    val taskIds: MutableStateFlow<Set<Int>> = MutableStateFlow(emptySet()),
    val taskIdsForEdit: MutableStateFlow<Set<Int>> = MutableStateFlow(emptySet()),
    val isTaskIdsChanged: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val devices: MutableStateFlow<List<TraceConcentrator>> = MutableStateFlow(emptyList()),
    val devicesForEdit: MutableStateFlow<List<SimpleConcentrator>> = MutableStateFlow(emptyList()),
    val isDevicesChanged: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val videos: MutableStateFlow<Set<Int>> = MutableStateFlow(emptySet()),
    val videosForEdit: MutableStateFlow<List<Company_video>> = MutableStateFlow(emptyList()),
    val isVideosChanged: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val reports: MutableStateFlow<List<String>> = MutableStateFlow(emptyList()),
    val reportsForEdit: MutableStateFlow<List<LocalMediaWrapper>> = MutableStateFlow(emptyList()),
    val isReportsChanged: MutableStateFlow<Boolean> = MutableStateFlow(false),
) : ViewModel() {

    // Request failures are rethrown as ApiException before the response is unpacked
    suspend fun traceManageAvailableTasks(id: Int): Result<List<SimpleAgriTask>> = runCatching {
        // The outer runCatching catches the rethrown ApiException, and any error from unpacking
        // the response. The caller gets it as a failed Result, and the stack trace is printed.
        runCatching { agriService.traceManageAvailableTasks(id) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
     * Same error handling as traceManageAvailableTasks, but loads the devices available for the
     * given id.
     */
    suspend fun traceManageAvailableDevices(id: Int): Result<List<SimpleConcentrator>> = runCatching {
        runCatching { agriService.traceManageAvailableDevices(id) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun traceManageAvailableVideos(keyword: String? = null): Result<List<Company_video>> = runCatching {
        // Passes the fixed arguments 1 and false with the keyword, which is null by default.
        runCatching { agriService.baseCompanyVideos(1, keyword, false) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
     * Sends postTraceVersion for batchId and returns the TraceVersion the server saved.
     * updateReports is the caller shown here.
     */
    suspend fun traceManageVersionPost(batchId: Int, postTraceVersion: PostTraceVersion): Result<TraceVersion> = runCatching {
        runCatching { agriService.traceManageVersion(batchId, postTraceVersion) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    /** Posts the report picture urls as the batch's trace version reports. */
    suspend fun updateReports(batch: Trace_batch, urls: List<String>): Result<TraceVersion> =
        traceManageVersionPost(batch.id, PostTraceVersion(reports = urls))

    /** Takes the saved version's reports as the committed ones, in the sheet and in the batch's versions. */
    fun updateBatchIdLocal(batch: Trace_batch, saved: TraceVersion) {
        // Null saved reports become an empty list, so this flow never holds null.
        reports.value = saved.reports ?: emptyList()
        // The committed reports now equal the saved ones, so there is no pending change.
        isReportsChanged.value = false
        version.value?.reports = saved.reports
        // Only the first version whose number equals saved.version is updated. If none matches,
        // the batch stays as it was.
        batch.info.versions.firstOrNull { it.version == saved.version }?.reports = saved.reports
    }
}
