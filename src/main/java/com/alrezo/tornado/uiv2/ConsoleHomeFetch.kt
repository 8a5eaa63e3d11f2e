/*
 * Fetches console home info, unwraps the response model and passes it to applyConsoleHomePerms on
 * the main dispatcher; any failure is printed and yields null.
 */
package com.alrezo.tornado.uiv2

import com.lornera.app.http.getApiService
import com.lornera.app.http.model.api.console.ConsoleHomeInfo
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun consoleHomeFetch(): ConsoleHomeInfo? {
    val response = runCatching {
        getApiService().consoleHome()
    }
    return runCatching {
        // A failed request is rethrown as ApiException from ResponseError.handle, so request and
        // unwrapping errors end in the same catch.
        response.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow()
            .passResponseModel<ConsoleHomeInfo>()
    }.onFailure { it.printStackTrace() }
        .getOrNull()?.also {
            // The info is still returned once this main-thread call finishes.
            withContext(Dispatchers.Main) {
                applyConsoleHomePerms(it)
            }

        }
}
