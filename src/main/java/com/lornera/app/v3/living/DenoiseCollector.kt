/*
 * Flow collector that turns the pusher's audio denoise on or off with each emitted Boolean.
 */
package com.lornera.app.v3.living

import kotlinx.coroutines.flow.FlowCollector

internal class DenoiseCollector(private val model: LiveRoomViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.pusher.setAudioDenoise(value)
    }
}
