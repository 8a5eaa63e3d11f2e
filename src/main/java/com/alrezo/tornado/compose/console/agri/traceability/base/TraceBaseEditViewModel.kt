/*
 * Holds the trace base edit screen's state in LiveData fields and wraps three network calls as
 * suspend functions that return a Result. In each call, a transport failure becomes an
 * ApiException built by ResponseError.handle, and a response that reports failure also becomes an
 * ApiException. The failure's stack trace is printed, and errors come back inside the Result
 * rather than being thrown.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.alrezo.tornado.model.api.agri.trace.PostTraceBase
import com.alrezo.tornado.model.api.agri.trace.Trace_base
import com.alrezo.tornado.model.bean.SearchDataBean
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.model.http.agriService
import com.alrezo.tornado.model.http.fengApiService2
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class TraceBaseEditViewModel(
    val modelForEdit: MutableLiveData<Trace_base> = MutableLiveData(),
    val cover: MutableLiveData<String> = MutableLiveData(),
    val coverMedia: MutableLiveData<LocalMediaWrapper> = MutableLiveData(),
    val storeLocationSite: MutableLiveData<Site> = MutableLiveData(),
    val onlineMerchant: MutableLiveData<SearchDataBean.MerchantData> = MutableLiveData(),
) : ViewModel() {

    /**
     * With a null id the body goes through the one-argument traceBase overload, otherwise through
     * the id overload; passResponseModel then unwraps the response, and anything it throws is
     * caught by the outer runCatching.
     */
    suspend fun traceBase(id: Int? = null, body: PostTraceBase?): Result<Trace_base> = runCatching {
        runCatching {
            if (id == null) {
                agriService.traceBase(body)
            } else {
                agriService.traceBase(id, body)
            }
        }.getOrElse { throw ApiException(ResponseError.handle(it)) }.passResponseModel()
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun searchHome(page: Int, keyword: String?): Result<SearchDataBean.Content> {
        // error codes that are not treated as failures
        val passCodes = intArrayOf()
        return runCatching {
            runCatching {
                fengApiService2.searchHome(page = page, keyword = keyword)
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }.let {
                // A response fails only when result equals "fail" and its errCode is not in
                // passCodes; otherwise content is returned as it is, even for failures whose code
                // is passed.
                if (it.result == "fail" && !passCodes.contains(it.errCode)) {
                    throw ApiException(it.error)
                } else {
                    it.content
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    suspend fun getMerchantInfos(merchantID: Int): Result<SearchDataBean.MerchantData> {
        // error codes that are not treated as failures
        val passCodes = intArrayOf()
        // Same flow as searchHome, with its own empty passCodes, returning the merchant's content.
        return runCatching {
            runCatching {
                fengApiService2.getMerchantInfos(merchantID)
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }.let {
                if (it.result == "fail" && !passCodes.contains(it.errCode)) {
                    throw ApiException(it.error)
                } else {
                    it.content
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
