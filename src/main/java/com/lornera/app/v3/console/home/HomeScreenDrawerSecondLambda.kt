/*
 * Shows the drawer by writing true into the view model's drawerStatus.
 */
package com.lornera.app.v3.console.home

import com.lornera.app.v3.console.DrawerForMainActViewModel

internal fun showHomeScreenDrawerSecond(drawerForMainActViewModel: DrawerForMainActViewModel) {
  drawerForMainActViewModel.drawerStatus.value = true
}
