/*
 * Sends the same pending-user status request as cancelTenantApply, but with 100 as the third
 * argument; on success it reloads the tenants through refreshSelfTenants instead of editing the
 * list locally, then toasts and hides the apply dialog.
 */
package com.lornera.app.v3.console

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.ro.PendingUserInfo
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.showToast

internal suspend fun joinTenant(
    model: ConsoleViewModel,
    tenant: Tenant,
    applyDialogState: CommonShowState,
    refreshState: UltraSwipeRefreshState,
    loadingState: LoadingState
) {
    val result = model.consolePendingUserStatus(
        PendingUserInfo(
            tenant.id,
            tenant.userRole?.id ?: 0,
            100
        )
    )
    result.onFailure {
        showToast(it.message)
    }
    if (result.isSuccess) {
        val msgModel = result.getOrNull()
        refreshSelfTenants(model, refreshState, loadingState)
        showToast("加入成功")
        applyDialogState.show = false
    }
}
