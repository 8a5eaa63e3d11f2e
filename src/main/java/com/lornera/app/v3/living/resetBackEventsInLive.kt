/*
 * Clears the backEventsInLive flag after a 200 millisecond delay.
 */
package com.lornera.app.v3.living

import kotlinx.coroutines.delay

suspend fun resetBackEventsInLive(viewModel: LiveRoomViewModel) {
    delay(200)
    viewModel.backEventsInLive.value = false
}
