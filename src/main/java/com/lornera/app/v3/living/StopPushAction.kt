/*
 * Stops the push, then clears the last recorded pusher event.
 */
package com.lornera.app.v3.living

class StopPushAction(private val viewModel: LiveRoomViewModel) {
    suspend operator fun invoke() {
        viewModel.pusher.stopPush()
        viewModel.pushEvent.value = ""
    }
}
