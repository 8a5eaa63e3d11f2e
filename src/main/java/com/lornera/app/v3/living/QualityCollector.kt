/*
 * Flow collector that stores each emitted quality mode in the push config, but only while no push
 * is running.
 */
package com.lornera.app.v3.living

import com.alivc.live.pusher.AlivcQualityModeEnum
import kotlinx.coroutines.flow.FlowCollector

internal class QualityCollector(
    private val model: LiveRoomViewModel
) : FlowCollector<AlivcQualityModeEnum> {
    override suspend fun emit(value: AlivcQualityModeEnum) {
        // A change made during a push is dropped, not kept for later.
        if (model.pusher.isPushing) return
        model.alivcLivePushConfig.qualityMode = value
    }
}
