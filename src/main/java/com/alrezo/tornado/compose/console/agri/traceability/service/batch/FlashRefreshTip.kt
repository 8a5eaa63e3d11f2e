/*
 * Shows a tip for one second, then hides it and ends the refresh spinner; if the coroutine is
 * cancelled during the delay, neither reset runs.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun flashRefreshTip(
    refreshState: UltraSwipeRefreshState,
    showTip: MutableState<Boolean>
) {
    showTip.value = true
    delay(1.seconds)
    showTip.value = false
    refreshState.isRefreshing = false
}
