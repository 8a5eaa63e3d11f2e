/*
 * Calls the view model to follow the room, then resets to state 0 with an error toast, or reports
 * follow counts and invites live.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import com.alrezo.tornado.utils.ToastUtil

suspend fun MonitorRoomFragment2.followAndInviteLive() {
    val result = (viewModel.followSuyuanRoom(mKeyID, -2))
    if (result.exceptionOrNull() != null) {
        loadingDialog.closeDialog()
        toState(0)
        ToastUtil.showToastError(result.exceptionOrNull()?.message)
    }
    if (result.isSuccess) {
        val model = result.getOrThrow()
        loadingDialog.closeDialog()
        followSuccessed(model.content.toInt(), model.extraOne.toInt(), -2)
        inviteLive()
    }
}
