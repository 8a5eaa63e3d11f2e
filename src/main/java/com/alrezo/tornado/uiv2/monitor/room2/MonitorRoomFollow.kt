/*
 * Sends a follow request for the room using the room model's local follow state. A failure closes
 * the loading dialog, returns the screen to state 0 and shows the error message. A success parses
 * the follow count and the keep-room value and hands them to followSuccessed.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import com.alrezo.tornado.utils.ToastUtil

suspend fun followRoom(fragment: MonitorRoomFragment2) {
    val followState = fragment.roomModel.localFollowState
    val result = fragment.viewModel.followSuyuanRoom(fragment.mKeyID, followState)
    if (result.exceptionOrNull() != null) {
        fragment.loadingDialog.closeDialog()
        fragment.toState(0)
        ToastUtil.showToastError(result.exceptionOrNull()?.message)
    }

    if (result.isSuccess) {
        val followBean = result.getOrThrow()
        fragment.loadingDialog.closeDialog()

        // toInt throws NumberFormatException if content or extraOne is not numeric, after the
        // dialog has already been closed.
        val followCount = followBean.content.toInt()
        val keepRoom = followBean.extraOne.toInt()
        fragment.followSuccessed(followCount, keepRoom, followState)
    }
}
