/*
 * Flow collector that pauses or resumes the pusher on each emitted Boolean.
 */
package com.lornera.app.v3.living

import kotlinx.coroutines.flow.FlowCollector

internal class PauseCollector(private val model: LiveRoomViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            model.pusher.pause()
            // Muted while paused, whatever the mute setting says.
            model.pusher.setMute(true)
        } else {
            model.pusher.resume()
            // Restores the mute setting rather than always unmuting.
            model.pusher.setMute(model.settingOfToggleMute.value)
        }
    }
}
