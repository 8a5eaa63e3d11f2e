package com.alrezo.tornado.model.http

import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

/**
 * Runs one backend call and hands back its response: a transport or parse error becomes an [ApiException] with the
 * handled message, and a "fail" result too, with the server's error text, unless its code is in [errIdsToIgnoreResult].
 */
suspend fun <T> handleFailureWithResponse(
    errIdsToIgnoreResult: IntArray,
    call: suspend () -> AbsBaseModel<T>,
): AbsBaseModel<T> {
    // Any throw from call, whether transport or parse, becomes one ApiException carrying the
    // handled message.
    val response = runCatching { call() }.getOrElse { throw ApiException(ResponseError.handle(it)) }
    // A fail whose errCode is listed returns normally, so the caller must check result and errCode
    // itself.
    if (response.result == "fail" && !errIdsToIgnoreResult.contains(response.errCode)) {
        throw ApiException(response.error)
    }
    return response
}
