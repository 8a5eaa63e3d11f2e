/*
 * Draws a tenant's on/off switch and starts a status update when it is toggled. The switch shows
 * the shared checked state. A tap flips that state at once, then launches updateStatus in the
 * given coroutine scope with the new status as 1 or -1.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.CustomISwitchCopy
import com.lornera.app.v3.helper.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TenantSwitchContent(
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: TenantsViewModel,
    private val tenant: Tenant,
    private val checked: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        CustomISwitchCopy(
            checked.value,
            remember(composeScope, loadingState, viewModel, tenant) {
                { check: Boolean ->
                    checked.value = !checked.value
                    // updateStatus is suspending, so it runs in the caller's scope rather than in
                    // the composable body.
                    composeScope.launch {
                        updateStatus(
                            loadingState,
                            viewModel,
                            tenant,
                            checked,
                            if (check) { 1 } else { -1 },
                        )
                    }
                }
            }
        )
    }
}
