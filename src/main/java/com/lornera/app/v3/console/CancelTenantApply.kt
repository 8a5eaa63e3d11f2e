/*
 * Sends a pending-user status update for the tenant with -100 as its third argument; on success it
 * drops the tenant from the shared list, toasts and hides the apply dialog, while a failure only
 * toasts the error message.
 */
package com.lornera.app.v3.console

import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.ro.PendingUserInfo
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.showToast

internal suspend fun cancelTenantApply(
    model: ConsoleViewModel,
    tenant: Tenant,
    applyDialogState: CommonShowState
) {
    val result = model.consolePendingUserStatus(
        PendingUserInfo(
            tenant.id,
            tenant.userRole?.id ?: 0,
            -100
        )
    )
    result.onFailure {
        showToast(it.message)
    }
    if (result.isSuccess) {
        val msgModel = result.getOrNull()
        // Drop the cancelled tenant from the shared list
        getFengViewModel().tenants.value = getFengViewModel().tenants.value.filter {
            it.id != tenant.id
        }
        showToast("操作成功")
        applyDialogState.show = false
    }
}
