/*
 * Handles the result of leaving a tenant. On failure, the error message is toasted. On success,
 * the edit dialog is hidden, the tenant is removed from the shared fengViewModel list, and
 * trySwitchTenant runs if the tenant was the current one.
 */
package com.alrezo.tornado.compose.console

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ConsoleRepository
import com.alrezo.tornado.utils.ToastUtil

suspend fun exitTenant(
    viewModel: ConsoleViewModel,
    tenant: Tenant,
    editState: CommonShowState,
    loadingState: LoadingState
) {
    val result = viewModel.consoleExit(tenant.id)

    result.onFailure {
        ToastUtil.showToast(it.message)
    }

    result.onSuccess {
        editState.show = false
        // The list is filtered before the switch check, so the switch target can never be the
        // exited tenant. If no tenants remain, firstOrNull passes null. A null list stays null.
        fengViewModel.tenants.value = fengViewModel.tenants.value?.filter {
            it.id != tenant.id
        }
        ToastUtil.showToast("操作成功")

        // The exited tenant was the current one: switch to the first remaining tenant
        if (ConsoleRepository.currentTenantId == tenant.id) {
            trySwitchTenant(
                loadingState = loadingState,
                tenant = fengViewModel.tenants.value?.firstOrNull(),
                onToMainRequest = null
            )
        }
    }
}
