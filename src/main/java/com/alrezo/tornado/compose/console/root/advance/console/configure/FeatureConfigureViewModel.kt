/*
 * Fetches the console role tree as a Result for a feature-configuration screen, alongside a
 * mutable permission and an observable role the screen can hold.
 */
package com.alrezo.tornado.compose.console.root.advance.console.configure

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.Role_wb
import com.alrezo.tornado.model.http.getApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class FeatureConfigureViewModel(
    var permission: Permission = Permission(),
    var role: MutableLiveData<Role_wb> = MutableLiveData(),
) : ViewModel() {

    /**
     * The inner runCatching turns request failures into ApiException; the outer one returns that,
     * or any parsing error, as a logged failure.
     */
    suspend fun consoleRoleTress(): Result<List<Role_wb>> = kotlin.runCatching {
         val response = runCatching {
             // The first two query parameters keep their defaults
             getApiService().consoleRoleTress(status = 1, type = 1, level = 1)
        }.getOrElse { throw ApiException(ResponseError.handle(it)) }
        // Only reached once the request returned a response.
        passResponseModel<List<Role_wb>>(response)
    }.onFailure { it.printStackTrace() }
}
