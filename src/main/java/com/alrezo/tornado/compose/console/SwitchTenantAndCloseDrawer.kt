/*
 * Switches to this tenant through trySwitchTenant, passing a block that closes the main drawer by
 * setting drawerStatus to false.
 */
package com.alrezo.tornado.compose.console

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Tenant

suspend fun Tenant.switchTenantAndCloseDrawer(
    drawerForMainActViewModel: DrawerForMainActViewModel,
    loadingState: LoadingState
) {
    trySwitchTenant(loadingState) {
        drawerForMainActViewModel.drawerStatus.value = false
    }
}
