/*
 * Wraps an API call in a Result, judging success by the body's status. A status of 200, or any
 * status listed in passErrorCode, passes. Any other status becomes an ApiException carrying
 * body.message.
 */
package com.alrezo.tornado.model.http

import com.alrezo.tornado.model.bean.ResponseModel
import com.alrezo.tornado.utils.ResponseError

// Statuses listed in passErrorCode are accepted like 200 instead of failing the call.
inline fun <reified R> runApi2(
    passErrorCode: IntArray = intArrayOf(),
    api: () -> ResponseModel<R>
): Result<R> {
    return runCatching {
        val body = runCatching {
            api()
        }.getOrElse { e ->
            throw ApiException(ResponseError.handle(e))
        }

        // For example, status 404 with an empty passErrorCode fails, while passErrorCode [404]
        // returns content.
        if (body.status != 200 && !passErrorCode.contains(body.status)) {
            throw ApiException(body.message)
        }

        body.content
    }.onFailure { it.printStackTrace() }
}

inline fun <reified R> runApiFull2(
    passErrorCode: IntArray = intArrayOf(),
    api: () -> ResponseModel<R>
): Result<ResponseModel<R>> {
    return runCatching {
        // Here, exceptions from api() are not passed through ResponseError.handle, so they reach
        // Result.failure exactly as thrown.
        val body = api()
        if (body.status != 200 && !passErrorCode.contains(body.status)) {
            throw ApiException(body.message)
        }
        body
    }.onFailure { it.printStackTrace() }
}
