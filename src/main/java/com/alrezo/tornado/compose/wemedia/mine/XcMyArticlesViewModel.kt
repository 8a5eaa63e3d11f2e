/*
 * A ViewModel that holds LiveData for a user's profile, year list, article list and paging flag,
 * and offers suspend wrappers around fengApiService calls. Each wrapper calls the service and
 * turns a thrown error or a "fail" result into an ApiException. It returns the response content
 * inside a Result, so callers handle both outcomes without try/catch. None of the wrappers write
 * to the LiveData fields or to page.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.StatusList
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.XcUserHomeContents
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.utils.ResponseError

/**
 * Every wrapper that takes a page uses this.page as its default, read at each call, so callers
 * must update page before calling to request the next page.
 */
class XcMyArticlesViewModel(
    val userInfo: MutableLiveData<UserBean.Content> = MutableLiveData(),

    val yearList: MutableLiveData<List<XcUserHomeContents>> = MutableLiveData(),
    val articles: MutableLiveData<List<EinsteinContentListModel.ContentBean>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),

    var page: Int = 1,
) : ViewModel() {

    // Network errors are mapped through ResponseError, a "fail" result becomes an ApiException
    // carrying the server's error message; any failure is printed and returned as Result.failure.
    suspend fun xcDynamicHome(
        userID: Int = 0,
        page: Int = this.page,
        structure: Int = 1,
    ): Result<UserBean.Content> = runCatching {
        // The inner runCatching catches only the service failure so it can be rethrown as an
        // ApiException; the outer runCatching then turns that into the returned failure.
        val response = runCatching { fengApiService.xcDynamicHome(userID, page, structure) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        // Only the exact string "fail" counts as an error; any other result value lets content
        // through unchanged.
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }

    /**
     * Follows the same error pattern as xcDynamicHome, with the page defaulting to the shared page
     * field.
     */
    suspend fun xcStatuslist(
        searchType: Int,
        page: Int = this.page,
    ): Result<StatusList> = runCatching {
        val response = runCatching { fengApiService.xcStatuslist(searchType, page) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }

    /**
     * Sends the id and status to the service as given and returns the server's content string on
     * success.
     */
    suspend fun xcOperationstatus(
        detaisKeyID: Int,
        status: Int,
    ): Result<String> = runCatching {
        val response = runCatching { fengApiService.xcOperationstatus(detaisKeyID, status) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }

    suspend fun xcAppeal(
        detaisKeyID: Int,
        reportReason: String,
    ): Result<String> = runCatching {
        val response = runCatching { fengApiService.xcAppeal(detaisKeyID, reportReason) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }

    /**
     * Follows the same pattern; a "fail" result becomes a failure carrying the server's error
     * message.
     */
    suspend fun xcDeletearticle(
        detaisKeyID: Int,
    ): Result<String> = runCatching {
        val response = runCatching { fengApiService.xcDeletearticle(detaisKeyID) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }

}
