/*
 * Sets the view model's previewLive flag to true.
 */
package com.lornera.app.v3.living

fun onPushEvent(viewModel: LiveRoomViewModel) {
    viewModel.previewLive.value = true
}
