/*
 * Loads the role tree available to tenant packages and creates or updates a package, each as a
 * suspend call returning a Result whose failures are logged. Two observable holders keep the
 * loaded tree and the package being edited; the fetch methods return data without writing into
 * them.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.console.PostPackagePO
import com.alrezo.tornado.model.api.console.RoleTree
import com.alrezo.tornado.model.api.console.Tenant_package
import com.alrezo.tornado.model.http.getApiService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.converter.passResponseModel
import com.alrezo.tornado.utils.ResponseError

class PackageEditModel(
    val availableRoleTree : MutableLiveData<RoleTree> = MutableLiveData(),

    val modelForEdit : MutableLiveData<Tenant_package> = MutableLiveData(),
) : ViewModel() {

    /**
     * Request failures become ApiException, so callers only need to check the Result.
     */
    suspend fun consolePackageAvailablePackage(): Result<RoleTree> = kotlin.runCatching {
         val response = runCatching {
             getApiService().consolePackageAvailablePackage()
        }.getOrElse { throw ApiException(ResponseError.handle(it)) }
        passResponseModel<RoleTree>(response)
    }.onFailure { it.printStackTrace() }

    // With an id the package is updated, without one a new package is created
    suspend fun consolePackage(id: Int?, body: PostPackagePO?): Result<Tenant_package> = kotlin.runCatching {
        val response = runCatching {
            // A null body is passed through unchanged to either endpoint.
            if (id != null) getApiService().consolePackage(id, body) else getApiService().consolePackage(body)
        }.getOrElse { throw ApiException(ResponseError.handle(it)) }
        // Both endpoints are parsed as a single Tenant_package.
        passResponseModel<Tenant_package>(response)
    }.onFailure { it.printStackTrace() }
}
