/*
 * Keeps the refresh indicator showing for one second before clearing isRefreshing.
 */
package com.lornera.app.v3.console.home

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal suspend fun resetRefreshAfterDelay(refreshState: UltraSwipeRefreshState) {
  delay(1.seconds)
  refreshState.isRefreshing = false
}
