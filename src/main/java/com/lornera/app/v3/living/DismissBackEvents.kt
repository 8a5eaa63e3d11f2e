/*
 * Waits 200 ms, then clears the view model's backEventsInLive flag.
 */
package com.lornera.app.v3.living

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.dismissBackEvents(viewModel: LiveRoomViewModel) {
    with(viewModel) {
        delay(200L)
        backEventsInLive.value = false
    }
}
