/*
 * Refreshes the console's own tenant list by delegating to refreshSelfTenants with the
 * swipe-refresh and loading states.
 */
package com.alrezo.tornado.compose.console

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.compose.helper.LoadingState

suspend fun ConsoleViewModel.refreshConsoleTenants(
    state: UltraSwipeRefreshState,
    loadingState: LoadingState
) {
    refreshSelfTenants(state, loadingState)
}
