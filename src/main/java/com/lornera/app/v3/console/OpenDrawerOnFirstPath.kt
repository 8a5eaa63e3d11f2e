/*
 * Opens the drawer by setting the shared drawerStatus flag to true.
 */
package com.lornera.app.v3.console

fun openDrawerOnFirstPath(drawerForMainActViewModel: DrawerForMainActViewModel) {
    drawerForMainActViewModel.drawerStatus.value = true
}
