/*
 * Flow collector that mutes or unmutes the pusher with each emitted Boolean.
 */
package com.lornera.app.v3.living

import kotlinx.coroutines.flow.FlowCollector

internal class MuteCollector(private val model: LiveRoomViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.pusher.setMute(value)
    }
}
