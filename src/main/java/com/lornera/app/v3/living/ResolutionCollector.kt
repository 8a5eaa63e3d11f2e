/*
 * Stores each emitted resolution in the push config and applies it to the running pusher
 * immediately, keeping both in step.
 */
package com.lornera.app.v3.living

import com.alivc.live.pusher.AlivcResolutionEnum
import kotlinx.coroutines.flow.FlowCollector

class ResolutionCollector(private val viewModel: LiveRoomViewModel): FlowCollector<AlivcResolutionEnum> {
    override suspend fun emit(value: AlivcResolutionEnum) {
        viewModel.alivcLivePushConfig.resolution = value
        viewModel.pusher.changeResolution(value)
    }
}
