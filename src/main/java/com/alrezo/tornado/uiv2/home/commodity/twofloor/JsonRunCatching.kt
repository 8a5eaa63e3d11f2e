package com.alrezo.tornado.uiv2.home.commodity.twofloor

import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

/**
 * Runs one request and hands back its content: a transport error or a "fail" result becomes a
 * failed Result (printed), as in MyViewModel's other requests.
 */
internal suspend fun <T> jsonRunCatching(call: suspend () -> AbsBaseModel<T>): Result<T> = runCatching {
    // Only the call's own errors go through ResponseError; the ApiException for a "fail" result
    // below is not wrapped again.
    val model = try {
        call()
    } catch (e: Throwable) {
        throw ApiException(ResponseError.handle(e))
    }
    if ("fail" == model.result) throw ApiException(model.error)
    model.content
}.onFailure {
    it.printStackTrace()
}
