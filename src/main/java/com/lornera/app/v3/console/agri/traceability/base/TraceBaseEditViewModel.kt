/*
 * Keeps the edit-screen state for a trace base (the record being edited, cover, cover media, store
 * site and online merchant) in StateFlows that all start as null, and offers three suspend network
 * calls. Each call wraps its request in runCatching, so callers get a Result rather than an
 * exception. Any thrown error is first turned into an ApiException through ResponseError.handle.
 * Failures are printed before being returned.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.lifecycle.ViewModel
import com.lornera.app.http.agriService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.agri.trace.PostTraceBase
import com.lornera.app.http.model.api.agri.trace.Trace_base
import com.lornera.app.v3.helper.LocalMediaWrapper
import com.alrezo.tornado.model.bean.SearchDataBean
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.model.http.fengAppService2
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class TraceBaseEditViewModel(
    val modelForEdit: MutableStateFlow<Trace_base?> = MutableStateFlow(null),
    val cover: MutableStateFlow<String?> = MutableStateFlow(null),
    val coverMedia: MutableStateFlow<LocalMediaWrapper?> = MutableStateFlow(null),
    val storeLocationSite: MutableStateFlow<Site?> = MutableStateFlow(null),
    val onlineMerchant: MutableStateFlow<SearchDataBean.MerchantData?> = MutableStateFlow(null),
) : ViewModel() {

    // Creates a new trace base when id is null, otherwise updates the existing one
    suspend fun traceBase(
        id: Int? = null,
        body: PostTraceBase
    ) = runCatching {
        (try {
            if (id == null) agriService.traceBase(body) else agriService.traceBase(id, body)
        } catch (t: Throwable) {
            // Turning transport errors into ApiException means every failed Result carries the
            // same exception type as a rejected response.
            throw ApiException(ResponseError.handle(t))
        }).passResponseModel()
    }.onFailure {
        // Logging here doesn't consume the failure; the caller still receives the failed Result.
        it.printStackTrace()
    }

    suspend fun searchHome(
        page: Int,
        keyword: String
    ) = runCatching {
        (try {
            fengAppService2.searchHome(page = page, keyword =  keyword)
        } catch (t: Throwable) {
            throw ApiException(ResponseError.handle(t))
        }).run {
            // The exempt-code array is empty, so every "fail" result throws with the server's
            // error.
            if (result == "fail" && !intArrayOf().contains(errCode)) throw ApiException(error)
            // On success the content becomes the Result's value.
            content
        }

    }.onFailure {
        it.printStackTrace()
    }

    /**
     * Uses the same wrapping and "fail" check as searchHome, for one merchant id.
     */
    suspend fun getMerchantInfos(
        merchantID: Int
    ) = runCatching {
        (try {
            fengAppService2.getMerchantInfos(merchantID = merchantID)
        } catch (t: Throwable) {
            throw ApiException(ResponseError.handle(t))
        }).run {
            if (result == "fail" && !intArrayOf().contains(errCode)) throw ApiException(error)
            content
        }

    }.onFailure {
        it.printStackTrace()
    }
}
