/*
 * Keeps the state of a tenant edit screen in nullable StateFlows and offers suspend API calls for
 * the role tree, the package list, a public user lookup and saving a tenant. Each call returns a
 * Result; any failure is printed and then carried in that Result rather than thrown to the caller.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.lifecycle.ViewModel
import com.lornera.app.http.apiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.console.CnUTenant
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.Tenant_package
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * All five flows start as null. The suspend methods below never write to them, so callers must
 * store the results themselves.
 */
class TenantsEditViewModel(
    val modelForEdit: MutableStateFlow<Tenant?> = MutableStateFlow(null),
    val availableRoleTree: MutableStateFlow<RoleTree?> = MutableStateFlow(null),

    val availablePackages: MutableStateFlow<List<Tenant_package>?> = MutableStateFlow(null),
    val pickUser: MutableStateFlow<UserBean.Content?> = MutableStateFlow(null),
    val pickPackages: MutableStateFlow<Tenant_package?> = MutableStateFlow(null),
) : ViewModel() {

    // Failures of the call itself are turned into an ApiException before the response is checked.
    suspend fun consoleAvailableRoleTree() = kotlin.runCatching {
        kotlin.runCatching { apiService.consoleAvailableRoleTree() }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
     * This uses the same two-layer wrapping as the role tree call, so a failed call reaches the
     * Result as an ApiException.
     */
    suspend fun packageDistributions() = kotlin.runCatching {
        kotlin.runCatching { apiService.packageDistributions() }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure { it.printStackTrace() }

    /**
     * Unlike the other calls, the raw response is returned with no ApiException conversion and no
     * passResponseModel step.
     */
    suspend fun userPublic(account: String) = kotlin.runCatching {
        apiService.userPublic(account)
    }.onFailure { it.printStackTrace() }

    suspend fun consoleTenant(tenantId: Int?, body: CnUTenant) = kotlin.runCatching {
        kotlin.runCatching {
            // A null tenantId calls the overload that takes only the body, while a tenantId of 7
            // sends the body together with id 7.
            if (tenantId == null) apiService.consoleTenant(body)
            else apiService.consoleTenant(tenantId, body)
        }
            .onFailure { throw ApiException(ResponseError.handle(it)) }
            .getOrThrow()
            .passResponseModel()
    }.onFailure { it.printStackTrace() }
}
