/*
 * Suspends until the given drawer state has finished closing.
 */
package com.lornera.app.v3.console

import androidx.compose.material3.DrawerState

internal suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
