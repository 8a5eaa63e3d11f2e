/*
 * Loads the role tree available to packages and submits a package body. Both calls follow the same
 * shape: an inner runCatching around the API call, a rethrow of any failure as an ApiException
 * from ResponseError.handle, then passResponseModel on the raw result. Each call returns the outer
 * Result after printing any failure. The two state flows hold the available tree and the package
 * being edited, for the screen to observe and fill.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.lifecycle.ViewModel
import com.lornera.app.http.apiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.console.PostPackagePO
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant_package
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class PackageEditModel(
    val availableRoleTree: MutableStateFlow<RoleTree?> = MutableStateFlow(null),
    val modelForEdit: MutableStateFlow<Tenant_package?> = MutableStateFlow(null)
) : ViewModel() {
    suspend fun consolePackageAvailablePackage() = runCatching {
        val result = runCatching { apiService.consolePackageAvailablePackage() }
        val exception = result.exceptionOrNull()
        if (exception != null) throw com.alrezo.tornado.model.http.converter.ApiException(
            ResponseError.handle(exception)
        )
        passResponseModel<RoleTree>(result.getOrThrow())
    }.onFailure { it.printStackTrace() }

    suspend fun consolePackage(id: Int?, body: PostPackagePO) = runCatching {
        val result = runCatching {
            // A non-null id picks the overload that takes the id and the body. A null id, as in
            // consolePackage(null, body), picks the overload that takes only the body.
            if (id != null) apiService.consolePackage(id, body)
            else apiService.consolePackage(body)
        }
        val exception = result.exceptionOrNull()
        if (exception != null) throw com.alrezo.tornado.model.http.converter.ApiException(
            ResponseError.handle(exception)
        )
        passResponseModel<Tenant_package>(result.getOrThrow())
    }.onFailure { it.printStackTrace() }
}
