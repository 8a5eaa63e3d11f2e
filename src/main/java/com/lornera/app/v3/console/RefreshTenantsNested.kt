/*
 * Passes its arguments straight to refreshSelfTenants, so it behaves the same as refreshTenants.
 */
package com.lornera.app.v3.console

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.LoadingState

internal suspend fun refreshTenantsNested(
    model: ConsoleViewModel,
    refreshState: UltraSwipeRefreshState,
    loadingState: LoadingState
) {
    refreshSelfTenants(model, refreshState, loadingState)
}
