/*
 * Sets drawerStatus on the given view model to true to show the drawer.
 */
package com.lornera.app.v3.console.home

import com.lornera.app.v3.console.DrawerForMainActViewModel

internal fun showHomeScreenDrawer(drawerForMainActViewModel: DrawerForMainActViewModel) {
  drawerForMainActViewModel.drawerStatus.value = true
}
