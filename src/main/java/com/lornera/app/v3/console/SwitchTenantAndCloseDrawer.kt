/*
 * Runs trySwitchTenant with the shared loading state and the chosen tenant, passing a block that
 * sets the drawer view model's drawerStatus to false.
 */
package com.lornera.app.v3.console

import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.LoadingState

internal suspend fun switchTenantAndCloseDrawer(
    tenant: Tenant,
    drawerForMainActViewModel: DrawerForMainActViewModel,
    loadingState: LoadingState,
) {
    trySwitchTenant(loadingState, tenant) {
        drawerForMainActViewModel.drawerStatus.value = false
    }
}
