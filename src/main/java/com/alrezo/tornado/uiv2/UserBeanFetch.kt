/*
 * Requests the current user's tenants, unwraps them as a list and hands them to
 * FengViewModel.flushTenantData; failures are only printed and nothing is returned.
 */
package com.alrezo.tornado.uiv2

import com.lornera.app.http.getApiService
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

suspend inline fun userBeanFetch() {
    val response = runCatching {
        getApiService().consoleSelfTenants()
    }
    runCatching {
        response.onFailure {
            throw ApiException(ResponseError.handle(it))
        }.getOrThrow()
            .passResponseModel<List<Tenant>>()
    }.onFailure { it.printStackTrace() }
        .onSuccess {
            // Unlike the other fetches, this runs on the caller's dispatcher with no switch to
            // Main.
            FengViewModel.flushTenantData(it)
        }
}
