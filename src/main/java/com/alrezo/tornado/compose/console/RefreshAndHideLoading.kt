/*
 * Refreshes the tenant list with refreshSelfTenants, then hides the loading indicator and stores
 * the given duration in its delayShow.
 */
package com.alrezo.tornado.compose.console

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.compose.helper.LoadingState
import kotlin.time.Duration

suspend fun refreshAndHideLoading(
    loadingState: LoadingState,
    duration: Duration,
    viewModel: ConsoleViewModel,
    refreshState: UltraSwipeRefreshState
) {
    refreshSelfTenants(viewModel, refreshState, loadingState)
    // Hiding happens only after the refresh call returns.
    loadingState.show = false
    loadingState.delayShow = duration
}
