/*
 * Draws a tenant's on/off switch. On each toggle it flips the shared checked state at once, then
 * launches updateStatus in the given scope. The call gets the tenant, that same state, and a
 * status derived from the requested value.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.alrezo.tornado.compose.helper.CustomISwitchCopy
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Tenant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class TenantsSwitchItem(
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TenantsViewModel,
    private val model: Tenant,
    private val checked: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The callback is remembered against scope, loading state, view model and tenant, so it is
        // recreated only when one of those changes.
        CustomISwitchCopy(
            checked = checked.value,
            onCheckedChangeAsync = remember(composeScope, loadingState, viewModel, model) {
                { checked2: Boolean ->
                    // 先切换开关显示，再提交状态（开启为 1，关闭为 -1）
                    this.checked.value = !this.checked.value
                    // The coroutine starts after the callback returns, so the flipped value is
                    // already visible before updateStatus begins.
                    composeScope.launch {
                        updateStatus(
                            loadingState,
                            viewModel,
                            model,
                            this@TenantsSwitchItem.checked,
                            if (checked2) 1 else -1
                        )
                    }
                }
            }
        )
    }
}
