/*
 * Applies each emitted flag to the push config's auto-resolution setting, but ignores it while the
 * pusher is pushing.
 */
package com.lornera.app.v3.living

import kotlinx.coroutines.flow.FlowCollector

class AutoResolutionCollector(private val viewModel: LiveRoomViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (viewModel.pusher.isPushing) {
            return
        }
        viewModel.alivcLivePushConfig.isEnableAutoResolution = value
    }
}
