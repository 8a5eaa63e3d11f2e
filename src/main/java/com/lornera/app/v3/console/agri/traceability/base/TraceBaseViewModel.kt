/*
 * Holds list, search and paging state for trace-base records and wraps two agriService calls as
 * Result values. While search is off, an init collector copies each non-empty list and the current
 * page into listTemp and pageTemp. Both suspend methods turn request failures into ApiException
 * before passResponseModel reads the response, and they print any failure.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.http.agriService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.trace.Trace_base
import com.lornera.app.http.model.api.console.Permission
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TraceBaseViewModel(
    var permission: Permission = Permission(),
    var type: String = permission.id.substringAfterLast("."),

    val categories: MutableStateFlow<List<SelectAllCategory>> = MutableStateFlow(SelectAllCategory.defItemWithAll),

    val showSearch: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),

    var page: Int = 1,
    var listTemp: MutableStateFlow<List<Trace_base>?> = MutableStateFlow(null),
    var pageTemp: MutableStateFlow<Int> = MutableStateFlow(page),

    var list: MutableStateFlow<List<Trace_base>?> = MutableStateFlow(null)

) : ViewModel() {

    init {
        viewModelScope.launch {
            list.collect {
                // Null or empty lists, and lists that arrive while showSearch is true, leave the
                // copy and hasMore unchanged.
                if (!showSearch.value) {
                    if (!it.isNullOrEmpty()) {
                        listTemp.value = it
                        // pageTemp reads the plain page field when the list is emitted, so page
                        // must be set before list is.
                        pageTemp.value = page
                        hasMore.value = true
                    }
                }
            }
        }
    }

    /**
     * Anything thrown inside, including by passResponseModel, ends as a failed Result.
     */
    suspend fun traceBaseStatus(id: Int, action: Int): Result<Trace_base> =
        runCatching {
            // Request failures are rethrown as ApiException with a readable message
            runCatching { agriService.traceBaseStatus(id, action) }
                .getOrElse { throw ApiException(ResponseError.handle(it)) }
                .let { passResponseModel(it) }
        }.onFailure { it.printStackTrace() }

    /**
     * The defaults read keyword and page at call time, and an empty keyword is passed as null.
     */
    suspend fun traceBase(valid: Int? = null, keyword: String? = this@TraceBaseViewModel.keyword.value.takeIf { it.isNotEmpty() }, page: Int = this@TraceBaseViewModel.page): Result<List<Trace_base>> =
        runCatching {
            runCatching { agriService.traceBase(type = type, keyword = keyword, valid = valid, page = page) }
                .getOrElse { throw ApiException(ResponseError.handle(it)) }
                .let { passResponseModel(it) }
        }.onFailure { it.printStackTrace() }

}
