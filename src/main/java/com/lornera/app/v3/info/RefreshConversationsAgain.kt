/*
 * Refreshes conversations through the view model, waits one second, then clears the swipe-refresh
 * flag so the indicator lingers briefly.
 */
package com.lornera.app.v3.info

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal suspend fun refreshConversationsAgain(vm: InfoViewModel, refreshState: UltraSwipeRefreshState) {
    vm.refreshConversations(); delay(1.toDuration(DurationUnit.SECONDS)); refreshState.isRefreshing = false
}
