/*
 * Drives the start of a live session: counts down from 3 to 0, sets liveState to 2, polls until
 * pushEvent is 1002, then counts elapsed seconds until the scope is cancelled.
 */
package com.alrezo.tornado.compose.living

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun CoroutineScope.startLiveCountdown(viewModel: LiveRoomViewModel) {
    // Countdown first
    for (i in 3 downTo 0) {
        viewModel.startLiveCountDown.value = i
        // Skipping the delay after 0 means going live follows the last tick at once.
        if (i > 0) {
            delay(1.seconds)
        }
    }
    viewModel.liveState.value = 2
    viewModel.liveTimeCounter.value = 0L

    delay(.5.seconds)

    // Poll until the push event reaches 1002
    while (viewModel.pushEvent.value != 1002) {
        delay(.5.seconds)
    }

    // Run as a child so the reset does not hold up the counter.
    async {
        delay(1.seconds)
        viewModel.pushEvent.value = 0 // reset to 0
    }

    // Count up the live time every second
    while (true) {
        with(viewModel.liveTimeCounter) {
            value = (value ?: 0L) + 1L
        }
        delay(1.seconds)
    }
}
