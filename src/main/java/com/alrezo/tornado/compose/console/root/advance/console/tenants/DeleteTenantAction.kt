/*
 * Sends a status change of TenantValidPO(0) for one tenant and shows a loading flag for the length
 * of the request. A failure shows a toast with the exception message. On success it closes the
 * confirmation dialog, drops the returned tenant from the shared list and opens the action dialog
 * with a success title.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.api.console.TenantValidPO
import com.alrezo.tornado.utils.ToastUtil

suspend fun deleteTenantAction(
    loadingState: LoadingState,
    viewModel: TenantsViewModel,
    tenant: Tenant,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState
) {
    loadingState.show = true
    val result = viewModel.consoleTenantsStatus(tenant.id, TenantValidPO(0))
    // The flag is cleared before the result is checked, so it resets on both success and failure.
    loadingState.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess) {
        val updated = result.getOrNull()
        deleteConfirmState.show = false
        // minus removes the first element equal to the returned tenant, so removal depends on
        // Tenant equality; a null list stays null.
        viewModel.list.value = viewModel.list.value?.minus(updated!!)
        with(actionState) {
            title = "删除成功"
            show = true
        }
    }
}
