/*
 * Delegates directly to refreshSelfTenants with the same arguments, adding no behavior of its own.
 */
package com.lornera.app.v3.console

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.LoadingState

internal suspend fun refreshTenants(
    model: ConsoleViewModel,
    refreshState: UltraSwipeRefreshState,
    loadingState: LoadingState
) {
    refreshSelfTenants(model, refreshState, loadingState)
}
