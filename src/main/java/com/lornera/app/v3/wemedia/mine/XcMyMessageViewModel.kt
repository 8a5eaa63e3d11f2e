/*
 * Holds message-screen state in LiveData fields and wraps four fengAppService calls, each
 * returning a Kotlin Result. Every call takes the same steps: the request exception is caught and
 * rethrown as an ApiException built by ResponseError.handle, a "fail" result becomes an
 * ApiException carrying the server error, and otherwise the content is returned. Each failure's
 * stack trace is printed before the Result is handed back. None of the methods write to the
 * LiveData fields or to page, so callers must store the results themselves.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.bean.XcMessageNotice
import com.alrezo.tornado.model.bean.XcMessageType
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

class XcMyMessageViewModel(
    val types: MutableLiveData<List<XcMessageType>> = MutableLiveData(),
    val type: XcMessageType? = null,
    val messages: MutableLiveData<List<XcMessageNotice>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
): ViewModel() {

    // Request failures and "fail" responses are both turned into an ApiException inside the returned Result.
    suspend fun xcGetMessageType(): Result<List<XcMessageType>> = kotlin.runCatching {
        // Transport errors are caught separately so ResponseError.handle can map them before the
        // outer runCatching captures the rethrown ApiException.
        val response = kotlin.runCatching { fengAppService.xcGetMessageType() }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        // Only the exact string "fail" counts as failure; any other result value returns content.
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }

    /**
     * page defaults to the property's value at call time and is never advanced here, so a paging
     * caller must increment page itself.
     */
    suspend fun xcMessageNotice(searchType: Int, page: Int = this.page): Result<List<XcMessageNotice>> = kotlin.runCatching {
        val response = kotlin.runCatching { fengAppService.xcMessageNotice(searchType, page) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }

    suspend fun xcDeleteNotify(notifyKeyIDs: String): Result<String> = kotlin.runCatching {
        val response = kotlin.runCatching { fengAppService.xcDeleteNotify(notifyKeyIDs) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }

    suspend fun oneread(notifyKeyID: Int): Result<String> = kotlin.runCatching {
        val response = kotlin.runCatching { fengAppService.oneread(notifyKeyID) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure { it.printStackTrace() }
}
