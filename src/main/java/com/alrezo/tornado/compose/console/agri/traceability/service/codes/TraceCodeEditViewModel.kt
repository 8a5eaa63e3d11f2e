/*
 * Keeps the edit screen's chosen code, batch and version in three LiveData slots, and offers two
 * suspend calls to the agri service. Each call wraps its request in an inner runCatching, so a
 * failed request becomes an ApiException built by ResponseError.handle, then passResponseModel
 * unpacks the response. The outer runCatching returns success or failure as a Result and prints
 * the stack trace on failure.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.model.api.agri.trace.Trace_code
import com.alrezo.tornado.model.http.getAgriService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

/**
 * Every parameter has a default, so each slot starts out holding no value.
 */
class TraceCodeEditViewModel(
    val modelForEdit: MutableLiveData<Trace_code> = MutableLiveData(),
    val pickTraceBatch: MutableLiveData<Trace_batch> = MutableLiveData(),
    val pickTraceBatchVersion: MutableLiveData<TraceVersion> = MutableLiveData(),
) : ViewModel() {

    suspend fun traceCodesPost(
        traceBatchId: Int,
        traceVersion: Int,
        packageNum: Int,
    ): Result<Trace_code> = runCatching {
        // Request failures are wrapped as ApiException before the response is unpacked
        val response = runCatching {
            getAgriService().traceCodes(traceBatchId, traceVersion, packageNum)
        }.getOrElse { throw ApiException(ResponseError.handle(it)) }
        // Anything passResponseModel throws is caught by the outer runCatching, so it reaches the
        // caller as a failed Result.
        passResponseModel(response)
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun traceManage(
        keyword: String? = null,
        paging: Boolean? = null,
        page: Int,
    ): Result<List<Trace_batch>> = runCatching {
        val response = runCatching {
            // The second argument is always 1 here and cannot be set by callers.
            getAgriService().traceManage(keyword, 1, paging, page)
        }.getOrElse { throw ApiException(ResponseError.handle(it)) }
        passResponseModel(response)
    }.onFailure {
        it.printStackTrace()
    }
}
