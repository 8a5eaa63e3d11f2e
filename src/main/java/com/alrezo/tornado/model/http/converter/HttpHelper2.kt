/*
 * Wraps API calls into Kotlin Result: a thrown error, or a status neither 200 nor in the pass
 * list, gives a failed Result whose stack trace is printed.
 */
package com.alrezo.tornado.model.http.converter

import com.alrezo.tornado.model.api.ResponseModel
import com.alrezo.tornado.model.api.ResponseModelExt
import com.alrezo.tornado.utils.ResponseError

inline fun <R> runApi2(
    vararg passErrorCode: Int = intArrayOf(),
    api: () -> ResponseModel<R?>
): Result<R?> {
    return runCatching {
        // Only errors thrown by the call itself become ApiException via ResponseError.handle; the
        // status check runs outside this inner catch.
        runCatching {
            api()
        }.getOrElse {
            throw ApiException(ResponseError.handle(it))
        }.passResponseModel(*passErrorCode)
    }.also {
        it.exceptionOrNull()?.printStackTrace()
    }
}

inline fun <R, E : Any> runApiFull2(
    vararg passErrorCode: Int = intArrayOf(),
    handleResponseError: Boolean = true,
    api: () -> ResponseModelExt<R?, E?>
): Result<ResponseModelExt<R?, E?>> {
    return runCatching {
        api().also {
            if (handleResponseError) {
                it.passResponseModel(*passErrorCode)
            }
        }
    }.also {
        it.exceptionOrNull()?.printStackTrace()
    }
}

fun <R, E : Any> ResponseModelExt<R?, E?>.passResponseModel(
    vararg passErrorCode: Int
): R? {
    // For example, status 404 passes only when 404 is listed in passErrorCode.
    if (status != 200 && passErrorCode.contains(status).not()) {
        throw ApiException(message)
    }
    return content
}
