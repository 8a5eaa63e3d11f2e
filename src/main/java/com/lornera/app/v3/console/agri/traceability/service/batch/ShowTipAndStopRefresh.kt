/*
 * Shows the tip for one second, then hides it and ends the swipe-refresh indicator. Because it
 * suspends, the calling coroutine is held for that second before refreshing stops.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay

suspend fun showTipAndStopRefresh(
    refreshState: UltraSwipeRefreshState,
    showTip: MutableState<Boolean>,
) {
    showTip.value = true
    delay(1.toDuration(DurationUnit.SECONDS))
    showTip.value = false
    refreshState.isRefreshing = false
}
