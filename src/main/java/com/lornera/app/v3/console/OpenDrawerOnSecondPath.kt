/*
 * Sets drawerStatus to true in the same way, from a second call site.
 */
package com.lornera.app.v3.console

fun openDrawerOnSecondPath(drawerForMainActViewModel: DrawerForMainActViewModel) {
    drawerForMainActViewModel.drawerStatus.value = true
}
