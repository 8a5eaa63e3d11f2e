/*
 * Starts pushing to the URL given when this action was built.
 */
package com.lornera.app.v3.living

class StartPushAction(private val viewModel: LiveRoomViewModel, private val url: String) {
    suspend operator fun invoke() {
        viewModel.pusher.startPush(url)
    }
}
