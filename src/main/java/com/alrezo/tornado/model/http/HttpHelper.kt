/*
 * Runs an API call and wraps its outcome in a Result, in three variants that return the content,
 * the whole AbsBaseModel, or the AbsExtBaseModel. Each converts any exception thrown by the call
 * into an ApiException with a message from ResponseError.handle. Each then rejects a body whose
 * result is "fail" unless its errCode is listed in passErrorCode. Failures are printed and
 * returned as Result.failure instead of being thrown.
 */
package com.alrezo.tornado.model.http

import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.AbsExtBaseModel
import com.alrezo.tornado.utils.ResponseError

// Error codes listed in passErrorCode are not treated as failures even when result is "fail".
inline fun <reified R> runApi(
    passErrorCode: IntArray = intArrayOf(),
    api: () -> AbsBaseModel<R>
): Result<R> {
    return runCatching {
        // The inner runCatching gives call failures a readable message, and its rethrown
        // ApiException is then caught by the outer runCatching.
        val body = runCatching {
            api()
        }.getOrElse { e ->
            throw ApiException(ResponseError.handle(e))
        }

        // For example, result "fail" with errCode 401 and passErrorCode [401] skips this throw and
        // returns content.
        if (body.result == "fail" && !passErrorCode.contains(body.errCode)) {
            throw ApiException(body.error)
        }

        body.content
    }.onFailure { it.printStackTrace() }
}

inline fun <reified R> runApiFull(
    passErrorCode: IntArray = intArrayOf(),
    api: () -> AbsBaseModel<R>
): Result<AbsBaseModel<R>> {
    return runCatching {
        val body = runCatching {
            api()
        }.getOrElse { e ->
            throw ApiException(ResponseError.handle(e))
        }

        if (body.result == "fail" && !passErrorCode.contains(body.errCode)) {
            throw ApiException(body.error)
        }

        // Returning the whole body lets callers read errCode when a passed code let a "fail"
        // through.
        body
    }.onFailure { it.printStackTrace() }
}

@Deprecated("use runApiFull")
inline fun <reified R, reified E> runApiExt(
    passErrorCode: IntArray = intArrayOf(),
    api: () -> AbsExtBaseModel<R, E>
): Result<AbsExtBaseModel<R, E>> {
    return runCatching {
        val body = runCatching {
            api()
        }.getOrElse { e ->
            throw ApiException(ResponseError.handle(e))
        }

        if (body.result == "fail" && !passErrorCode.contains(body.errCode)) {
            throw ApiException(body.error)
        }

        body
    }.onFailure { it.printStackTrace() }
}
