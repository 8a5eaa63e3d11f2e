/*
 * Holds search and paging state for a trace product list, and wraps agri service calls into Result
 * values. Each suspend method makes one service call, turns anything that call throws into an
 * ApiException, and unpacks the response with passResponseModel inside runCatching, printing the
 * stack trace on failure. Two observers on list back up each non-empty, non-search result: one
 * into listTemp and hasMore, the other into pageTemp.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.ResponseModel
import com.alrezo.tornado.model.api.agri.sys.Common_unit
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.agri.trace.PostTraceSpecification
import com.alrezo.tornado.model.api.agri.trace.TraceSpecification
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.http.getAgriService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

/**
 * ViewModel for trace products. list is observed with observeForever from its own initializer and
 * from init, and nothing in this class removes those observers.
 */
class TraceProductViewModel(
    var permission: Permission = Permission(),
    val showSearch: MutableLiveData<Boolean> = MutableLiveData(false),
    val keyword: MutableLiveData<String> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
    /**
     * 暂存，备份那些有结果的查询数据， 用于显示备份
     */
    var listTemp: MutableLiveData<List<Trace_product>> = MutableLiveData(),
    var pageTemp: MutableLiveData<Int> = MutableLiveData(page),

    var list: MutableLiveData<List<Trace_product>?> = MutableLiveData<List<Trace_product>?>(null).also { liveData ->
        // 在初始化list时注册观察者
        liveData.observeForever { newList ->
            if (showSearch.value != true) {
                // A null or empty result leaves listTemp and hasMore as they were, so the backup
                // always holds the last non-empty list.
                if (!newList.isNullOrEmpty()) {
                    listTemp.value = newList
                    // pageTemp is set by the observer in init, which reads the page property at the
                    // time the list changes, so page should be updated before list is set.
                    hasMore.value = true
                }
            }
        }
    },
    val categories: MutableLiveData<List<SelectAllCategory>> = MutableLiveData()
) : ViewModel() {

    init {
        // This uses the same condition as the observer in list's initializer, so pageTemp changes
        // exactly when listTemp does.
        list.observeForever { newList ->
            if (showSearch.value != true && !newList.isNullOrEmpty()) {
                // This reads the page property when list changes, not the page argument given to
                // traceProduct.
                pageTemp.value = this.page
            }
        }
    }

    suspend fun  traceProductStatus(id: Int, action: Int): Result<Trace_product> =
        kotlin.runCatching {
            val response = try {
                getAgriService().traceProductStatus(id = id, action=action)
            } catch (t: Throwable) {
                // Only failures of the service call are wrapped here; an exception from
                // passResponseModel reaches runCatching unchanged.
                throw ApiException(ResponseError.handle(t)) // 捕获所有Throwable，包括异常和错误
            }
            passResponseModel(response)
        }.onFailure {
            it.printStackTrace()
        }

    // The defaults are evaluated at each call, so they use the current keyword and page. An empty
    // keyword becomes null and no search is sent.
    suspend fun traceProduct(valid: Int? = null,
                             keyword: String? = this.keyword.value.takeIf { it?.isNotEmpty() == true },
                             page : Int = this.page
    ): Result<List<Trace_product>> =
        kotlin.runCatching {
            val response = try {
                // The page is only sent; this method never updates this.page, list or hasMore.
                getAgriService().traceProduct(search = keyword, valid = valid,
                    page = page
                )
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t)) // 捕获所有Throwable，包括异常和错误
            }
            passResponseModel(response)
        }.onFailure {
            it.printStackTrace()
        }

    suspend fun traceProductSpecPost(id: Int, uuid: String?, body: PostTraceSpecification?): Result<List<TraceSpecification>> =
        kotlin.runCatching {
            val response: ResponseModel<List<TraceSpecification>> = try {
                // The operation is chosen by nulls: a null body deletes, a null uuid adds, and
                // both present updates. If both are null, uuid!! throws inside this try and
                // surfaces as an ApiException failure.
                if (body==null) { // 删除
                    getAgriService().traceProductSpecDelete(id, uuid = uuid!!)
                } else if (uuid==null) { // 新增
                    getAgriService().traceProductSpecAdd(id, body = body)
                } else {
                    getAgriService().traceProductSpecUpdate(id, uuid = uuid, body = body)
                }
            } catch (t: Throwable) {
                throw ApiException(ResponseError.handle(t)) // 捕获所有Throwable，包括异常和错误
            }
            passResponseModel(response)
        }.onFailure {
            it.printStackTrace()
        }

    suspend fun baseUnit(categories: String? = null, ): Result<List<Common_unit>> = kotlin.runCatching {
        val baseUnits = try {
            // Only page 1 is requested, with hasDetail false, so a longer unit list is cut to its
            // first page.
            getAgriService().baseUnit(categories = categories, page = 1, hasDetail = false)
        } catch (t: Throwable) {
            throw ApiException(ResponseError.handle(t)) // 捕获所有Throwable，包括异常和错误
        }
        passResponseModel(baseUnits)
    }.onFailure {
        it.printStackTrace()
    }

}
