/*
 * Holds screen state for trace-base records of one type, taken from the permission id, and wraps
 * two suspending service calls in Result. While showSearch isn't true, two permanent observers on
 * list copy each non-empty list into listTemp and the current page into pageTemp, so the last
 * non-search results are kept. traceBase takes its keyword and page from this view model's state
 * by default.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.agri.trace.Trace_base
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.http.getAgriService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

/**
 * type is the text after the last dot of permission.id, e.g. "a.b.c" gives "c"; an id with no dot
 * gives the whole id.
 */
class TraceBaseViewModel(
    var permission: Permission = Permission(),
    var type: String = permission.id.substringAfterLast("."),

    val categories: MutableLiveData<List<SelectAllCategory>> = MutableLiveData(SelectAllCategory.defItemWithAll),

    val showSearch: MutableLiveData<Boolean> = MutableLiveData(false),
    val keyword: MutableLiveData<String> = MutableLiveData<String>(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData<Boolean>(),

    var page: Int = 1,
    var listTemp: MutableLiveData<List<Trace_base>> = MutableLiveData<List<Trace_base>>(),
    var pageTemp: MutableLiveData<Int> = MutableLiveData(page),

    // Outside of search mode, every non-empty result is mirrored into listTemp/pageTemp
    var list: MutableLiveData<List<Trace_base>> = MutableLiveData<List<Trace_base>>(null).apply {
        observeForever { info ->
            if (showSearch.value != true) {
                // Null or empty lists leave listTemp and hasMore unchanged.
                if (!info.isNullOrEmpty()) {
                    listTemp.value = info
                    hasMore.value = true
                }
            }
        }
    },
) : ViewModel() {

    init {
        // pageTemp follows the current page property, which the constructor default cannot reach.
        list.observeForever { info ->
            if (showSearch.value != true && !info.isNullOrEmpty()) {
                pageTemp.value = this.page
            }
        }
    }

    suspend fun traceBaseStatus(
        id: Int, action: Int
    ): Result<Trace_base> {
        val list = intArrayOf()
        return runCatching {
            // The inner runCatching turns any failure of the service call into an ApiException
            // built by ResponseError.handle. The outer one catches that or a passResponseModel
            // failure, prints the stack trace and returns it as a failed Result.
            runCatching {
                getAgriService().traceBaseStatus(id, action)
            }.onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel(*list)
        }.onFailure { it.printStackTrace() }
    }

    suspend fun traceBase(
        valid: Int? = null,
        keyword: String? = this.keyword.value.takeIf { !it.isNullOrEmpty() },
        page: Int = this.page
    ): Result<List<Trace_base>> {
        val list = intArrayOf()
        return runCatching {
            runCatching {
                getAgriService().traceBase(type, keyword, valid, page)
            }.onFailure { throw ApiException(ResponseError.handle(it)) }
                .getOrThrow()
                .passResponseModel(*list)
        }.onFailure { it.printStackTrace() }
    }

}
