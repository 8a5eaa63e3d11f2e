/*
 * Reloads tenants through refreshSelfTenants, then hides the loading state and sets its delayShow
 * to the given duration.
 */
package com.lornera.app.v3.console

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.LoadingState
import kotlin.time.Duration

internal suspend fun refreshTenantsAndHideLoading(
    loadingState: LoadingState,
    delayShowTime: Duration,
    model: ConsoleViewModel,
    refreshState: UltraSwipeRefreshState
) {
    refreshSelfTenants(model, refreshState, loadingState)
    // Runs only after the suspending refresh returns.
    loadingState.show = false
    loadingState.delayShow = delayShowTime
}
