package com.lornera.app.v3.living

import kotlinx.coroutines.delay

// Clears the back-event flag after a short delay.
internal class LiveVideoScreenWithAlivcLiveResetBackEvents(
    private val viewModel: LiveRoomViewModel
) {
    suspend fun execute() {
        // Waits 200 ms before clearing, so the flag stays true briefly after the back event.
        delay(200)
        viewModel.backEventsInLive.value = false
    }
}
