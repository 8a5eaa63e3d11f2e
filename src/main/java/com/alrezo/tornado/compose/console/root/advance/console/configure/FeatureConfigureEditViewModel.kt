/*
 * Sends a feature permission to the console API to create or update it, and returns the server's
 * Role_wb in a Result. Both methods share one pattern. A network failure is turned into an
 * ApiException by ResponseError.handle, and the response is then unwrapped by passResponseModel.
 * Any failure is printed and returned as a failed Result instead of being thrown.
 */
package com.alrezo.tornado.compose.console.root.advance.console.configure

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrezo.tornado.model.api.ResponseModel
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.Role_wb
import com.alrezo.tornado.model.http.apiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class FeatureConfigureEditViewModel(val permission: MutableLiveData<Permission> = MutableLiveData()) :
    ViewModel() {
    suspend fun consoleFeature(body: Permission): Result<Role_wb?> {
        return kotlin.runCatching {
            // The inner runCatching wraps only the network call, so only that failure goes through
            // ResponseError.handle, while errors from passResponseModel keep their own type.
            val result = kotlin.runCatching {
                apiService.consoleFeature(body)
            }
            result.exceptionOrNull()?.let {
                throw ApiException(ResponseError.handle(it))
            }
            result.getOrThrow().passResponseModel<ResponseModel<Role_wb?>, Role_wb?>()
        }.onFailure {
            it.printStackTrace()
        }
    }

    suspend fun consoleFeatureUpdate(body: Permission): Result<Role_wb?> {
        return kotlin.runCatching {
            val result = kotlin.runCatching {
                apiService.consoleFeatureUpdate(body)
            }
            result.exceptionOrNull()?.let {
                throw ApiException(ResponseError.handle(it))
            }
            result.getOrThrow().passResponseModel<ResponseModel<Role_wb?>, Role_wb?>()
        }.onFailure {
            it.printStackTrace()
        }
    }
}
