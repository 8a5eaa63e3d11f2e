/*
 * Flow collector that forwards each emitted preview display mode to the pusher.
 */
package com.lornera.app.v3.living

import com.alivc.live.pusher.AlivcPreviewDisplayMode
import kotlinx.coroutines.flow.FlowCollector

internal class PreviewModeCollector(private val model: LiveRoomViewModel) :
    FlowCollector<AlivcPreviewDisplayMode> {
    override suspend fun emit(value: AlivcPreviewDisplayMode) {
        model.pusher.setPreviewMode(value)
    }
}
