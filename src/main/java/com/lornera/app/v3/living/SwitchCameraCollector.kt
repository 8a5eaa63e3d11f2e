/*
 * Flow collector that switches the pusher's camera on every emission, ignoring the emitted value.
 */
package com.lornera.app.v3.living

import kotlinx.coroutines.flow.FlowCollector

internal class SwitchCameraCollector(private val model: LiveRoomViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.pusher.switchCamera()
    }
}
