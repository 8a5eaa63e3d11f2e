/*
 * Exposes a mutable flow of trace versions and a suspend call that fetches a trace manage code by
 * id, reporting the outcome as a Result.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.lifecycle.ViewModel
import com.lornera.app.http.agriService
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class TraceVersionViewModel(
    val versions: MutableStateFlow<List<TraceVersion>> = MutableStateFlow(listOf())
) : ViewModel() {

    /**
     * Returns a Result. The inner runCatching captures a request error so it can be rethrown as
     * ApiException. The outer one logs that error, or any later failure, and returns it as a
     * failed Result.
     */
    suspend fun traceManageCode(id: Int) = runCatching {
        val response = runCatching {
            agriService.traceManageCode(id)
        }
        // Request failures are rethrown as ApiException with a readable message
        response.exceptionOrNull()?.let {
            throw ApiException(ResponseError.handle(it))
        }
        response.getOrThrow().passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }
}
