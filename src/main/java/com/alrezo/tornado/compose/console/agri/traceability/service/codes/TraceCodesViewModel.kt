/*
 * Holds the trace-code list screen's state and loads trace codes through agriService. Whenever
 * list gets a non-empty value outside search mode, two observers copy it into listTemp and the
 * current page into pageTemp, so a later visit can reuse it. Both suspend loaders return a Result,
 * turning call or response failures into a failed Result instead of throwing.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.agri.trace.Trace_code
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.http.agriService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class TraceCodesViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableLiveData<Boolean> = MutableLiveData(false), // 是否显示搜索
    val keyword: MutableLiveData<String> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
    var listTemp: MutableLiveData<List<Trace_code>> = MutableLiveData(),
    var pageTemp: MutableLiveData<Int> = MutableLiveData<Int>(page),
    // 二维码
    var list: MutableLiveData<List<Trace_code>> = MutableLiveData<List<Trace_code>>(null).apply {
        /**
         * observeForever has to run on the main thread, so this view model must be created there.
         */
        observeForever {
            // Search results, and null or empty lists, leave the cached copy alone; for example,
            // an empty search result never clears listTemp.
            if (showSearch.value != true && !it.isNullOrEmpty()) {
                listTemp.value = it
                // pageTemp is set by the observer in init, which reads the page property at the
                // time the list changes, so page must be updated before list is set.
                hasMore.value = true
            }
        } // 上次进来走缓存
    }
): ViewModel() {

    init {
        // pageTemp follows the current page property, which the constructor default cannot reach.
        list.observeForever {
            if (showSearch.value != true && !it.isNullOrEmpty()) {
                pageTemp.value = this.page
            }
        }
    }

    // Defaults are read at call time, so the current keyword and page are used; an empty keyword
    // is sent as null.
    suspend fun traceCodes(
        valid: Int? = null,
        traceProductId: Int? = null,
        traceBatchId: Int? = null,
        keyword: String? = this@TraceCodesViewModel.keyword.value?.takeIf { it.isNotEmpty() },
        page: Int =  this@TraceCodesViewModel.page
    ) = runCatching {
        // The inner catch turns call errors into ApiException via ResponseError.handle; the outer
        // runCatching wraps that, or a failure from passResponseModel, into a failed Result.
        runCatching { agriService.traceCodes(keyword = keyword, traceProductId = traceProductId, traceBatchId = traceBatchId, valid = valid, page = page) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun traceCodesOutput(id: Int, genQrcode: Boolean) = runCatching {
        // export is always false here, and only genQrcode changes between calls.
        runCatching { agriService.traceCodesOutput(id = id, export = false, genQrcode = genQrcode) }
            .getOrElse { throw ApiException(ResponseError.handle(it)) }
            .passResponseModel()
    }.onFailure { it.printStackTrace() }
}
