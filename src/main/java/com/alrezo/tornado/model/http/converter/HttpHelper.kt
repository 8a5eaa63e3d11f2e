/*
 * Runs a blocking API call and wraps its outcome in a Result. An exception from the call becomes
 * an ApiException with a message from ResponseError.handle. A "fail" response becomes an
 * ApiException with the server's error text. Any failure's stack trace is printed before the
 * Result is returned. The variants differ only in what success returns: the content, the whole
 * model, or the extended model.
 */
package com.alrezo.tornado.model.http.converter

import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.AbsExtBaseModel
import com.alrezo.tornado.utils.ResponseError

// A "fail" result whose error code is listed in passErrorCode is not treated as an error.
fun <R> runApi(vararg passErrorCode: Int = intArrayOf(), api: () -> AbsBaseModel<R>) = runCatching {
    // Any exception from api() is rethrown as ApiException, and the outer runCatching turns it
    // into a failed Result.
    val result = kotlin.runCatching {
        api()
    }.getOrElse {
        throw ApiException(ResponseError.handle(it))
    }
    if (result.result == "fail" && !passErrorCode.contains(result.errCode)) {
        throw ApiException(result.error)
    }
    return@runCatching result.content
}.also { it.exceptionOrNull()?.printStackTrace() }


fun <R> runApiFull(vararg passErrorCode: Int = intArrayOf(), api: () -> AbsBaseModel<R>) = runCatching {
    val result = kotlin.runCatching {
        api()
    }.getOrElse {
        throw ApiException(ResponseError.handle(it))
    }
    if (result.result == "fail" && !passErrorCode.contains(result.errCode)) {
        throw ApiException(result.error)
    }
    return@runCatching result
}.also { it.exceptionOrNull()?.printStackTrace() }
@Deprecated("use runApiFull")
fun <R, E> runApiExt(vararg passErrorCode: Int = intArrayOf(), api: () -> AbsExtBaseModel<R, E>) = runCatching {
    val result = kotlin.runCatching {
        api()
    }.getOrElse {
        throw ApiException(ResponseError.handle(it))
    }
    if (result.result == "fail" && !passErrorCode.contains(result.errCode)) {
        throw ApiException(result.error)
    }
    return@runCatching result
}.also { it.exceptionOrNull()?.printStackTrace() }
