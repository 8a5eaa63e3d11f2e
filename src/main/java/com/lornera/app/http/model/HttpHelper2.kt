package com.lornera.app.http.model

import com.lornera.app.http.model.api.ResponseModel
import com.lornera.app.http.model.api.ResponseModelExt
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

/**
 * Every failure, including a non-passed status, ends as a failed Result after its stack trace is
 * printed; nothing is rethrown.
 */
inline fun <R> runApi2(
    vararg passErrorCode: Int = intArrayOf(),
    api: () -> ResponseModel<R>
): Result<R> =
    kotlin.runCatching {
        // Request failures are turned into an ApiException with a readable message
        kotlin.runCatching {
            api()
        }.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow().let {
            // The unchecked cast assumes every ResponseModel the api returns is a
            // ResponseModelExt; any other subtype fails here and comes back as a failed Result.
            it as ResponseModelExt<R, *>
        }.passResponseModel(*passErrorCode)
    }
        .onFailure {
            it.printStackTrace()
        }

inline fun <R, E : Any> runApiFull2(
    vararg passErrorCode: Int = intArrayOf(),
    handleResponseError: Boolean = true,
    api: () -> ResponseModelExt<R, E>
): Result<ResponseModelExt<R, E>> =
    kotlin.runCatching {
        api().also {
            // With handleResponseError false the model is returned whatever its status.
            if (handleResponseError) {
                it.passResponseModel(*passErrorCode)
            }
        }
    }
        .onFailure {
            it.printStackTrace()
        }

inline fun <R, E> ResponseModelExt<R, E>.passResponseModel(vararg passErrorCode: Int): R {
    // Any status other than 200 throws unless listed in passErrorCode, in which case content is
    // returned even on that error status.
    if (status != 200 && !passErrorCode.contains(status)) {
        throw ApiException(message)
    }

    return content as R
}

/**
 * [passResponseModel] for a plain ResponseModel, so callers can name only the content type.
 */
inline fun <R> ResponseModel<R>.passResponseModel(vararg passErrorCode: Int): R =
    (this as ResponseModelExt<R, Any?>).passResponseModel<R, Any?>(*passErrorCode)

/**
 * [passResponseModel] for the older AbsBaseModel replies: a "fail" result throws its error unless its
 * errCode is listed in passErrorCode; otherwise [selector] picks what is handed back from the reply.
 */
inline fun <T, R> com.alrezo.tornado.model.bean.AbsBaseModel<T>.passResponseModel(
    selector: com.alrezo.tornado.model.bean.AbsBaseModel<T>.() -> R,
    vararg passErrorCode: Int
): R {
    if (result == "fail" && !passErrorCode.contains(errCode)) {
        throw ApiException(error)
    }
    return selector()
}
