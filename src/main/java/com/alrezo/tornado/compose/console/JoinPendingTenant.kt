/*
 * Sends a pending-user status change with expectStatus 100 for the tenant through
 * consolePendingUserStatus. A failure toasts the error message. A success reloads the tenant list
 * via refreshSelfTenants, then toasts and hides the apply dialog.
 */
package com.alrezo.tornado.compose.console

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.api.console.ro.PendingUserInfo
import com.alrezo.tornado.utils.ToastUtil

suspend fun joinPendingTenant(
    viewModel: ConsoleViewModel,
    tenant: Tenant,
    applyDialogState: CommonShowState,
    refreshState: UltraSwipeRefreshState,
    loadingState: LoadingState
) {
    val result = viewModel.consolePendingUserStatus(
        PendingUserInfo(
            tenantId = tenant.id,
            userRoleId = tenant.userRole?.id ?: 0,
            expectStatus = 100
        )
    )

    result.onFailure {
        ToastUtil.showToast(it.message)
    }

    result.onSuccess {
        // Unlike rejectPendingTenant, this reloads the list rather than filtering it locally.
        refreshSelfTenants(viewModel, refreshState, loadingState)
        ToastUtil.showToast("加入成功")
        applyDialogState.show = false
    }
}
