/*
 * Holds comment-list state and wraps two backend calls, paged comment listing and liking a
 * comment, as Result values. Each call maps a request failure to ApiException via
 * ResponseError.handle and a "fail" result to ApiException with the server's error, prints any
 * failure's stack trace, and otherwise returns the response content. Neither call writes comments,
 * hasMore or page.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.DetailsComment
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.utils.ResponseError

class XcMyCommentViewModel(
    val comments: MutableLiveData<List<DetailsComment>> = MutableLiveData(),
    val hasMore: MutableLiveData<Boolean> = MutableLiveData(),
    var page: Int = 1,
) : ViewModel(){

    /**
     * Defaults to the page field, which this method never advances; a null content gives a
     * successful Result holding null.
     */
    suspend fun xcCommentList(page: Int = this.page): Result<List<DetailsComment>?> {
        // Empty, so every errCode on a fail result throws.
        val ignoreErrorCodes = intArrayOf()
        return runCatching {
            // Request failures are turned into ApiException with a readable message.
            val model = runCatching { fengAppService.xcCommentlist(page = page) }
                .onFailure { e -> throw ApiException(ResponseError.handle(e)) }
                .getOrThrow()
            if (model.result == "fail" && model.errCode !in ignoreErrorCodes) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { e ->
            e.printStackTrace()
        }
    }

    suspend fun commentsLike(commentsKeyID: Int): Result<Int?> {
        val ignoreErrorCodes = intArrayOf()
        return runCatching {
            val model = runCatching { fengAppService.xcCommentsLike(commentsKeyID) }
                .onFailure { e -> throw ApiException(ResponseError.handle(e)) }
                .getOrThrow()
            if (model.result == "fail" && model.errCode !in ignoreErrorCodes) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure { e ->
            e.printStackTrace()
        }
    }

}
