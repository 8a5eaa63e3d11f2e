/*
 * Reapplies the saved mute setting before resuming the pusher.
 */
package com.lornera.app.v3.living

class ResumePushAction(private val viewModel: LiveRoomViewModel) {
    suspend operator fun invoke() {
        viewModel.pusher.setMute(viewModel.settingOfToggleMute.value)
        viewModel.pusher.resume()
    }
}
