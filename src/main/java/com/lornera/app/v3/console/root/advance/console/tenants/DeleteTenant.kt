/*
 * Deletes a tenant by sending a status update of TenantValidPO(0). On success it closes the
 * confirm dialog, drops the tenant from the shared list and shows a success notice.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.TenantValidPO
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun deleteTenant(
    loadingState: LoadingState,
    rViewModel: TenantsViewModel,
    tenant: Tenant,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState
) {
    loadingState.show = true
    val result = rViewModel.consoleTenantsStatus(tenant.id, TenantValidPO(0))
    // Loading is hidden before the outcome is handled, so a failure leaves only a toast.
    loadingState.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess) {
        val deleted = result.getOrNull()
        deleteConfirmState.show = false
        // minus removes the first element equal to the returned tenant, and a null list stays
        // null.
        rViewModel.list.value = rViewModel.list.value?.minus(deleted!!)
        actionState.title = "删除成功"
        actionState.show = true
    }
}
