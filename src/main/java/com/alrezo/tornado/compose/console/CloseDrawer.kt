/*
 * Suspend function object that closes the held DrawerState when invoked from a coroutine.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

internal class CloseDrawer(val drawerState: DrawerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.close()

    }
}
