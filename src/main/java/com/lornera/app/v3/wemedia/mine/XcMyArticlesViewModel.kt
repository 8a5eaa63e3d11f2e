/*
 * Holds screen state for a user's article list and wraps five service calls, each returning a
 * Kotlin Result. Every call follows the same path: the request runs inside an inner runCatching,
 * and a thrown error is turned into an ApiException with a message from ResponseError.handle. A
 * response whose result field is "fail" becomes an ApiException carrying its error; otherwise the
 * response content is the success value. The outer runCatching turns those throws into a failed
 * Result. No method here writes the LiveData fields or page.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.XcUserHomeContents
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class XcMyArticlesViewModel(
    val userInfo: MutableLiveData<UserBean.Content> = MutableLiveData(),
    val yearList: MutableLiveData<List<XcUserHomeContents>> = MutableLiveData(),
    val articles: MutableLiveData<List<EinsteinContentListModel.ContentBean>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
) : ViewModel() {

    /**
     * Defaults are read at call time: with page = 3, a call that passes no page requests page 3.
     * userID defaults to 0.
     */
    suspend fun xcDynamicHome(
        userID : Int = 0,
        page : Int = this.page,
        structure : Int = 1,
    ) = runCatching {

        // The inner wrapper keeps transport failures apart from server-reported failures, so each
        // gets its own message source.
        val response = runCatching {
            fengAppService.xcDynamicHome(userID, page, structure)
        }
        // Transport errors are mapped to a readable message
        response.exceptionOrNull()?.let {
            throw ApiException(ResponseError.handle(it))
        }
        val result = response.getOrThrow()
        // Only the exact string "fail" counts as an error; any other value, null included, falls
        // through and returns the content.
        if (result.result == "fail") {
            throw ApiException(result.error)
        }

        result.content
    }.onFailure {
        // The failure is only logged; the returned Result is still failed, so callers must check
        // it.
        it.printStackTrace()
    }

    /**
     * searchType is passed on unchanged, and page defaults to the page field as in xcDynamicHome.
     */
    suspend fun xcStatuslist(
        searchType: Int,
        page: Int = this.page,
    ) = runCatching {

        val response = runCatching {
            fengAppService.xcStatuslist(searchType, page)
        }
        response.exceptionOrNull()?.let {
            throw ApiException(ResponseError.handle(it))
        }
        val result = response.getOrThrow()
        if (result.result == "fail") {
            throw ApiException(result.error)
        }

        result.content
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun xcOperationstatus(
        detaisKeyID : Int,
        status : Int,
    ) = runCatching {

        val response = runCatching {
            fengAppService.xcOperationstatus(detaisKeyID, status)
        }
        response.exceptionOrNull()?.let {
            throw ApiException(ResponseError.handle(it))
        }
        val result = response.getOrThrow()
        if (result.result == "fail") {
            throw ApiException(result.error)
        }

        result.content
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun xcAppeal(
        detaisKeyID : Int,
        reportReason: String
    ) = runCatching {

        val response = runCatching {
            fengAppService.xcAppeal(detaisKeyID, reportReason)
        }
        response.exceptionOrNull()?.let {
            throw ApiException(ResponseError.handle(it))
        }
        val result = response.getOrThrow()
        if (result.result == "fail") {
            throw ApiException(result.error)
        }

        result.content
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun xcDeletearticle(
        detaisKeyID : Int
    ) = runCatching {

        val response = runCatching {
            fengAppService.xcDeletearticle(detaisKeyID)
        }
        response.exceptionOrNull()?.let {
            throw ApiException(ResponseError.handle(it))
        }
        val result = response.getOrThrow()
        if (result.result == "fail") {
            throw ApiException(result.error)
        }

        result.content
    }.onFailure {
        it.printStackTrace()
    }


}
