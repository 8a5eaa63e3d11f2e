/*
 * Shows the tip for one second, then hides it and ends the swipe refresh, so refreshing lasts
 * until the tip disappears.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun showTipForOneSecond(
    refreshState: UltraSwipeRefreshState,
    showTip: MutableState<Boolean>,
) {
    showTip.value = true
    delay(1.seconds)
    showTip.value = false
    refreshState.isRefreshing = false
}
