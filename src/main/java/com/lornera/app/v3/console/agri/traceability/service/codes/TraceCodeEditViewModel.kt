/*
 * Keeps shared edit state for a trace code and wraps two agriService requests as Result values.
 * The three state flows start at null and are read and written by whatever uses this ViewModel.
 * Both suspend functions share one error path.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.lifecycle.ViewModel
import com.lornera.app.http.agriService
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class TraceCodeEditViewModel(
    //一个全局的数据存储，用以 在编辑码包的时候使用
    val modelForEdit: MutableStateFlow<Trace_code?> = MutableStateFlow(null),
    val pickTraceBatch: MutableStateFlow<Trace_batch?> = MutableStateFlow(null),        //临时选择的码包
    val pickTraceBatchVersion: MutableStateFlow<TraceVersion?> = MutableStateFlow(null),        //临时选择的码包的版本
) : ViewModel() {

    // 请求失败时统一转换为 ApiException
    suspend fun traceCodesPost(traceBatchId: Int, traceVersion: Int, packageNum: Int): Result<Trace_code> = runCatching {
        // The inner runCatching turns a failed request into an ApiException built by
        // ResponseError.handle, so the outer Result carries that instead of the raw error. A
        // failure in passResponseModel reaches the outer block unchanged.
        runCatching { agriService.traceCodes(traceBatchId, traceVersion, packageNum) }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure {
        // Failures are only logged here, and the caller still gets the failed Result to handle.
        it.printStackTrace()
    }

    suspend fun traceManage(keyword: String? = null,paging:Boolean?=null,page:Int): Result<List<Trace_batch>> = runCatching {
        // Same two-level error handling as traceCodesPost; keyword and paging pass through as
        // given, possibly null, and the second argument is fixed at 1.
        runCatching { agriService.traceManage(keyword,1, paging, page) }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }
}
