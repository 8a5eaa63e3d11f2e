/*
 * Suspend function object that opens or closes the held DrawerState, depending on the flag fixed
 * at construction.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

internal class OpenOrCloseDrawer(
    val shouldOpen: Boolean,
    val drawerState: DrawerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldOpen) {
            drawerState.open()
        } else {
            drawerState.close()
        }
    }
}
