/*
 * Fetches one TraceVersion by integer id through the agri HTTP service and returns the unwrapped
 * response model, while exposing a versions LiveData that callers may observe.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.http.getAgriService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class TraceVersionViewModel(
    val versions: MutableLiveData<List<TraceVersion>> = MutableLiveData()
) : ViewModel() {

    // Request failures are mapped to ApiException; any failure is logged and returned as a failed Result.
    suspend fun traceManageCode(id: Int): Result<TraceVersion> = runCatching {
        // The inner runCatching isolates errors from the service call so only those go through
        // ResponseError.handle; anything passResponseModel throws later reaches the outer
        // runCatching unchanged.
        val response = runCatching {
            getAgriService().traceManageCode(id)
        }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        passResponseModel(response.getOrThrow())
    }.onFailure { it.printStackTrace() }
}
