/*
 * Loads the user's farm overview from the agri service, unwraps it and writes its overviews into
 * the shared view model; errors are printed and the result is null.
 */
package com.alrezo.tornado.uiv2

import com.lornera.app.http.getAgriService
import com.lornera.app.http.model.api.agri.UserFarmOverview
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun farmOverviewFetch(): UserFarmOverview? {
    val response = runCatching {
        getAgriService().farmOverview()
    }
    // The error path matches consoleHomeFetch: request failures become ApiException and every
    // exception here is logged, not thrown.
    return runCatching {
        response.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow()
            .passResponseModel<UserFarmOverview>()
    }.onFailure { it.printStackTrace() }
        .getOrNull()?.also {
            // updateConsoleOverviews sets fengViewModel's consoleOverviews.value, so it runs on
            // the main dispatcher.
            withContext(Dispatchers.Main) {
                updateConsoleOverviews(it)
            }
        }
}
