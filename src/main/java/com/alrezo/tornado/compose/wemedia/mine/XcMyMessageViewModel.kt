/*
 * Holds message-screen state in LiveData fields (types, messages, hasMore, page) and offers four
 * suspend requests against fengApiService. Each request follows the same steps: a transport
 * failure is turned into an ApiException carrying ResponseError.handle's text, a body whose result
 * is "fail" becomes an ApiException with the server's error, and anything else returns its
 * content. The request methods return a Result and do not write to these fields, so callers store
 * the results.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.XcMessageNotice
import com.alrezo.tornado.model.bean.XcMessageType
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengApiService
import com.alrezo.tornado.utils.ResponseError

class XcMyMessageViewModel(
    val types: MutableLiveData<List<XcMessageType>> = MutableLiveData(),
    val type: XcMessageType? = null,
    val messages: MutableLiveData<List<XcMessageNotice>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1
) : ViewModel() {
    suspend fun xcGetMessageType() = runCatching {
        // The inner runCatching separates network errors from server-reported failures, so each
        // gets its own message.
        val response = runCatching { fengApiService.xcGetMessageType() }
        // Network errors are mapped to a readable message
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        // Only the exact string "fail" counts as failure; any other result value lets content
        // through.
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure {
        it.printStackTrace()
    }

    /**
     * The page parameter takes the property's value at call time; passing another page leaves the
     * property unchanged.
     */
    suspend fun xcMessageNotice(searchType: Int, page: Int = this.page) =
        runCatching {
            val response = runCatching {
                fengApiService.xcMessageNotice(searchType, page)
            }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail") throw ApiException(model.error)
            model.content
        }.onFailure {
            it.printStackTrace()
        }

    suspend fun xcDeleteNotify(
        notifyKeyIDs: String
    ) = runCatching {
        // All IDs travel together in a single string.
        val response = runCatching { fengApiService.xcDeleteNotify(notifyKeyIDs) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure {
        it.printStackTrace()
    }

    suspend fun oneread(
        notifyKeyID: Int
    ) = runCatching {
        val response = runCatching { fengApiService.oneread(notifyKeyID) }
        response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
        val model = response.getOrThrow()
        if (model.result == "fail") throw ApiException(model.error)
        model.content
    }.onFailure {
        it.printStackTrace()
    }
}
