/*
 * Asks for the main drawer to open by setting the shared drawer status flag.
 */
package com.lornera.app.v3.home

import com.lornera.app.v3.console.DrawerForMainActViewModel

suspend fun openDrawer(
    drawerForMainActViewModel: DrawerForMainActViewModel
) {
    drawerForMainActViewModel.drawerStatus.value = true
}
