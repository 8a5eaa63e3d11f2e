/*
 * Keeps the state of a tenant edit form in LiveData fields and wraps the requests that form needs.
 * Each suspend method runs its call through passResponseModel or runCatching, prints the stack
 * trace of any failure, and returns the wrapped outcome for the caller to inspect.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.api.console.CnUTenant
import com.alrezo.tornado.model.api.console.RoleTree
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.api.console.Tenant_package
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.http.apiService
import com.alrezo.tornado.model.http.converter.passResponseModel

/**
 * Every field defaults to a new empty MutableLiveData, so a caller may supply shared instances or
 * none at all.
 */
class TenantsEditViewModel(
    val modelForEdit: MutableLiveData<Tenant> = MutableLiveData(),
    val availableRoleTree: MutableLiveData<RoleTree> = MutableLiveData(),
    val availablePackages: MutableLiveData<List<Tenant_package>> = MutableLiveData(),
    val pickUser: MutableLiveData<UserBean.Content> = MutableLiveData(),
    val pickPackages: MutableLiveData<Tenant_package> = MutableLiveData(),
) : ViewModel() {
    suspend fun consoleAvailableRoleTree() = passResponseModel {
        apiService.consoleAvailableRoleTree()
    }.onFailure { it.printStackTrace() }

    suspend fun packageDistributions() = passResponseModel {
        apiService.packageDistributions()
    }.onFailure { it.printStackTrace() }

    // The raw response is returned without checking its status code.
    suspend fun userPublic(account: String?) = runCatching {
        apiService.userPublic(account)
    }.onFailure { it.printStackTrace() }

    /**
     * A null tenantId picks the consoleTenant overload without an id; any other value is passed
     * along with the body.
     */
    suspend fun consoleTenant(tenantId: Int?, body: CnUTenant?) = passResponseModel {
        if (tenantId == null) {
            apiService.consoleTenant(body)
        } else {
            apiService.consoleTenant(tenantId, body)
        }
    }.onFailure { it.printStackTrace() }
}
