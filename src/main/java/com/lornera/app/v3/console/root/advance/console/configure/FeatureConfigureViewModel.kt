/*
 * Holds the permission and the selected role being configured, and fetches the role list for that
 * screen. The fetch wraps the API call in an inner runCatching, rethrows any failure as an
 * ApiException, and passes the raw result to passResponseModel typed as List<Role_wb>. Errors come
 * back as a failed Result after their stack trace is printed.
 */
package com.lornera.app.v3.console.root.advance.console.configure

import androidx.lifecycle.ViewModel
import com.lornera.app.http.apiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.Role_wb
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

class FeatureConfigureViewModel(
    var permission: Permission = Permission(),
    var role: MutableStateFlow<Role_wb?> = MutableStateFlow(null)
) : ViewModel() {
    suspend fun consoleRoleTress() = runCatching {
        val result = runCatching {
            // The feature tree comes with the role trees' children.
            apiService.consoleRoleTress(withChildren = true)
        }
        val exception = result.exceptionOrNull()
        // Any failure of the call is rethrown as an ApiException built by ResponseError.handle, so
        // the outer Result always carries that one exception type for call errors.
        if (exception != null) throw com.alrezo.tornado.model.http.converter.ApiException(
            ResponseError.handle(exception)
        )
        passResponseModel<List<Role_wb>>(result.getOrThrow())
    }.onFailure { it.printStackTrace() }
}
