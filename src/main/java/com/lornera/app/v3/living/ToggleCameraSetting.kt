/*
 * Flips the camera setting by emitting the opposite of its current value.
 */
package com.lornera.app.v3.living

suspend fun toggleCameraSetting(viewModel: LiveRoomViewModel) {
    viewModel.settingOfToggleCamera
            .emit(viewModel.settingOfToggleCamera.value.not())
}
