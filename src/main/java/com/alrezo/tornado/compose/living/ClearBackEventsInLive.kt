/*
 * Waits 0.2 seconds, then resets the view model's backEventsInLive flag to false.
 */
package com.alrezo.tornado.compose.living

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun LiveRoomViewModel.clearBackEventsInLive() {
    delay(.2.seconds)
    backEventsInLive.value = false
}
