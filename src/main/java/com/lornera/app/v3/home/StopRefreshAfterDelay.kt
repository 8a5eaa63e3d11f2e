/*
 * Clears the pull-to-refresh indicator one second after being called, and suspends the caller in
 * the meantime.
 */
package com.lornera.app.v3.home

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun stopRefreshAfterDelay(
    refreshState: UltraSwipeRefreshState
) {
    delay(1.seconds)
    refreshState.isRefreshing = false
}
