/*
 * Flow collector that passes each emitted Boolean straight to the pusher's setBGMEarsBack call.
 */
package com.lornera.app.v3.living

import kotlinx.coroutines.flow.FlowCollector

internal class EarsBackCollector(private val model: LiveRoomViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.pusher.setBGMEarsBack(value)
    }
}
