/*
 * Backs a traced-product list screen: search, keyword and paging state sit in StateFlows, and
 * suspend methods call agriService for listing, status changes, specification edits and base
 * units. Each request turns a thrown call error into an ApiException built by
 * ResponseError.handle, then unwraps the reply with passResponseModel. Any failure is printed and
 * handed back inside the Result rather than thrown. An init collector copies each non-empty list
 * shown outside search mode into listTemp and pageTemp.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.app.http.agriService
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.trace.PostTraceSpecification
import com.lornera.app.http.model.api.agri.trace.TraceSpecification
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TraceProductViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    var page: Int = 1,
    var listTemp: MutableStateFlow<List<Trace_product>?> = MutableStateFlow(null),
    var pageTemp: MutableStateFlow<Int> = MutableStateFlow(page),
    var list: MutableStateFlow<List<Trace_product>?> = MutableStateFlow(null),
    val allCategories: MutableStateFlow<List<SelectAllCategory>?> = MutableStateFlow(null)
) : ViewModel() {
    init {
        viewModelScope.launch {
            // The collector runs for the life of viewModelScope and reacts to every value assigned
            // to list.
            list.collect { list ->
                if (!showSearch.value) {
                    // Null or empty emissions return early, so the earlier copy in listTemp and
                    // pageTemp stays as it was.
                    if (list.isNullOrEmpty()) {
                        return@collect
                    }
                    listTemp.value = list
                    // This stores whatever page holds when the emission is handled, so page needs
                    // to be set before list is assigned.
                    pageTemp.value = page
                    hasMore.value = true
                }
            }
        }
    }

    suspend fun traceProductStatus(id: Int, action: Int): Result<Trace_product> {
        return runCatching {
            // The inner runCatching only wraps the network call, so call errors become
            // ApiException. The outer one also catches failures raised by passResponseModel.
            runCatching {
                agriService.traceProductStatus(id, action)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }

    suspend fun traceProduct(
        valid: Int? = null,
        keyword: String? = this.keyword.value.ifEmpty { null },
        page: Int = this.page
    ): Result<List<Trace_product>> {
        return runCatching {
            runCatching {
                agriService.traceProduct(
                    keyword = keyword,
                    valid = valid,
                    page = page
                )
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * body 为空时删除，uuid 为空时新增，否则更新
     */
    suspend fun traceProductSpecPost(id: Int, uuid: String?, body: PostTraceSpecification?): Result<List<TraceSpecification>> {
        return runCatching {
            runCatching {
                // Body is tested first, so a null body deletes even when a uuid is given. If both
                // are null, uuid!! throws, and that error becomes an ApiException.
                when {
                    body == null -> agriService.traceProductSpecDelete(id, uuid!!)
                    uuid == null -> agriService.traceProductSpecAdd(id, body)
                    else -> agriService.traceProductSpecUpdate(id, uuid, body)
                }
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * 基础单位
     */
    suspend fun baseUnit(
        categories: String? = null
    ): Result<List<Common_unit>> {
        return runCatching {
            runCatching {
                // This always requests page 1 with paging off.
                agriService.baseUnit(
                    categories = categories,
                    page = 1,
                    paging = false
                )
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.passResponseModel()
        }.onFailure {
            it.printStackTrace()
        }
    }
}
