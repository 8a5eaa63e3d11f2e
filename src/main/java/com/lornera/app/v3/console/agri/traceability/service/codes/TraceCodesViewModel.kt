/*
 * Holds the state for a paged, searchable list of trace codes and wraps two agriService requests.
 * Whenever list receives a non-empty value while search is hidden, that list and the current page
 * are copied into listTemp and pageTemp, and hasMore is set to true. Both request methods return a
 * Result: request errors become ApiException, responses are checked by passResponseModel, and any
 * failure is printed and kept in the Result.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.http.agriService
import com.lornera.app.http.model.api.agri.trace.Trace_code
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TraceCodesViewModel(
    var permission: Permission = Permission(),//用户权限
    val showSearch: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1,
    var listTemp: MutableStateFlow<List<Trace_code>?> = MutableStateFlow(null),//临时储存
    var pageTemp: MutableStateFlow<Int> = MutableStateFlow(page),
    var list: MutableStateFlow<List<Trace_code>?> = MutableStateFlow(null)
) : ViewModel() {

    init {
        viewModelScope.launch {
            // This collector runs for the ViewModel's lifetime. Null or empty lists, and any list
            // that arrives while showSearch is true, leave the temporary copies unchanged.
            list.collect {
                val showSearchres = showSearch.value
                if (!showSearchres) {
                    if (!it.isNullOrEmpty()) {
                        listTemp.value = it
                        pageTemp.value = page
                        hasMore.value = true
                    }
                }
            }
        }
    }

    /**
     * The default keyword and page are read at call time. An empty keyword is sent as null, so ""
     * becomes null and "ab" stays "ab".
     */
    suspend fun traceCodes(valid: Int? = null,
                           traceProductId: Int? = null,
                           traceBatchId: Int? = null,
                           keyword: String? = this.keyword.value?.takeIf { it.isNotEmpty() },
                           page:Int=this.page) = runCatching {
        // request failures are wrapped into an ApiException before the response is checked
        runCatching { agriService.traceCodes(keyword, traceProductId, traceBatchId, valid, page) }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    suspend fun traceCodesOutput(id:Int, genQrcode:Boolean) = runCatching {
        // The second argument is always false here; only id and genQrcode vary between calls.
        runCatching { agriService.traceCodesOutput(id, false, genQrcode) }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure { it.printStackTrace() }
}
