/*
 * Sends the same pending-user status request as joinPendingTenant, but with expectStatus -100. On
 * success, the tenant is removed from the shared fengViewModel list locally instead of reloading
 * it, and the apply dialog is hidden.
 */
package com.alrezo.tornado.compose.console

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.api.console.ro.PendingUserInfo
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ToastUtil

suspend fun rejectPendingTenant(
    viewModel: ConsoleViewModel,
    tenant: Tenant,
    applyDialogState: CommonShowState
) {
    val result = viewModel.consolePendingUserStatus(
        PendingUserInfo(
            tenantId = tenant.id,
            userRoleId = tenant.userRole?.id ?: 0,
            expectStatus = -100
        )
    )

    result.onFailure {
        ToastUtil.showToast(it.message)
    }

    result.onSuccess {
        fengViewModel.tenants.value = fengViewModel.tenants.value?.filter {
            it.id != tenant.id
        }

        ToastUtil.showToast("操作成功")
        applyDialogState.show = false
    }
}
