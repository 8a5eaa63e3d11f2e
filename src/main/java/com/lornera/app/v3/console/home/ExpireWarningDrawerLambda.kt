/*
 * Opens the drawer by setting the shared drawerStatus flag to true.
 */
package com.lornera.app.v3.console.home

import com.lornera.app.v3.console.DrawerForMainActViewModel

internal fun showExpireWarningDrawer(drawerForMainActViewModel: DrawerForMainActViewModel) {
  drawerForMainActViewModel.drawerStatus.value = true
}
