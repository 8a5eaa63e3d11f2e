/*
 * Sets the same drawer status flag to true as openDrawer does.
 */
package com.lornera.app.v3.home

import com.lornera.app.v3.console.DrawerForMainActViewModel

suspend fun openDrawerAgain(
    drawerForMainActViewModel: DrawerForMainActViewModel
) {
    drawerForMainActViewModel.drawerStatus.value = true
}
