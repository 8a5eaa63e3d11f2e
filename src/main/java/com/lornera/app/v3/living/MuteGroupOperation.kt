/*
 * Turns group-wide mute on or off through the view model under the shared loading flag; only
 * failure shows a toast, and success stays silent.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.utils.ToastUtil

suspend fun muteGroupOperation(
    viewModel: LiveRoomViewModel,
    gid: String,
    enable: Boolean,
    opLoadingState: MutableState<Boolean>
) {
    opLoadingState.value = true
    val ok = viewModel.setGroupMute(gid, enable)
    opLoadingState.value = false
    if (!ok) {
        ToastUtil.showToast("操作失败，请重试")
    }
}
