/*
 * Sends a Permission to the server as a create or an update and returns the Role_wb answer wrapped
 * in a Result, so neither method throws. Both methods work the same way: a failed api call is
 * rethrown as an ApiException built by ResponseError.handle, a successful response goes through
 * passResponseModel, and the stack trace of any failure is printed.
 */
package com.lornera.app.v3.console.root.advance.console.configure

import androidx.lifecycle.ViewModel

import com.lornera.app.http.apiService
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.http.model.passResponseModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError

import kotlinx.coroutines.flow.MutableStateFlow

class FeatureConfigureEditViewModel(
    val permission: MutableStateFlow<Permission?> = MutableStateFlow(null)
) : ViewModel() {

    suspend fun consoleFeature(body: Permission): Result<Role_wb> {
        return runCatching {
            // The inner catch converts only errors from the api call itself; the outer catch holds
            // that rethrow and any passResponseModel error in the Result.
            runCatching {
                apiService.consoleFeature(body = body)
            }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow()
                .passResponseModel()
        }.also {
            it.exceptionOrNull()?.printStackTrace()
        }
    }

    suspend fun consoleFeatureUpdate(body: Permission): Result<Role_wb> {
        return runCatching {
            runCatching {
                apiService.consoleFeatureUpdate(body = body)
            }.onFailure {
                throw ApiException(ResponseError.handle(it))
            }.getOrThrow()
                .passResponseModel()
        }.also {
            it.exceptionOrNull()?.printStackTrace()
        }
    }
}
