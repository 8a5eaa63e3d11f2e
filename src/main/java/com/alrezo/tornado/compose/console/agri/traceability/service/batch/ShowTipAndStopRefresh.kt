/*
 * Shows the tip for one second, then hides it and ends the pull-to-refresh, so the refresh
 * indicator stays on until the delay ends.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

private suspend fun showTipAndStopRefresh(
    refreshState: UltraSwipeRefreshState,
    showTip: MutableState<Boolean>,
) {
    showTip.value = true
    delay(1.seconds)
    showTip.value = false
    refreshState.isRefreshing = false
}
