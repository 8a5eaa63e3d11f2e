/*
 * Asks the view model to exit a tenant; on success it hides the edit state, removes the tenant
 * from the shared list and, when that tenant was the current one, switches to whichever tenant is
 * now first.
 */
package com.lornera.app.v3.console

import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.ConsoleRepository
import com.alrezo.tornado.utils.showToast

internal suspend fun exitTenant(
    model: ConsoleViewModel,
    tenant: Tenant,
    editState: CommonShowState,
    loadingState: LoadingState
) {
    val result = model.consoleExit(tenant.id)
    result.onFailure {
        showToast(it.message)
    }
    if (result.isSuccess) {
        val msback = result.getOrNull()
        editState.show = false
        getFengViewModel().tenants.value = getFengViewModel().tenants.value.filter {
            it.id != tenant.id
        }
        showToast("操作成功")
        val currentTenantId = ConsoleRepository.currentTenantId
        if (currentTenantId != null && currentTenantId == tenant.id) {
            //若退出当前租户，则进行切换
            val toTenant = getFengViewModel().tenants.value.firstOrNull()
            trySwitchTenant(loadingState, toTenant, null)
        }
    }
}
