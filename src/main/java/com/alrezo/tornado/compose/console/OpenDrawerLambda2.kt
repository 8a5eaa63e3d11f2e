/*
 * Sets drawerStatus to true on the given view model and never actually suspends.
 */
package com.alrezo.tornado.compose.console

private suspend fun openDrawerLambda2(drawerForMainActViewModel: DrawerForMainActViewModel){
    drawerForMainActViewModel.drawerStatus.value = true
}
