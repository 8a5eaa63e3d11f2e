/*
 * Marks sending, then passes the ids from inviteFriendsSelectedIds as a list to
 * inviteFriendSeeWindow. Either outcome clears sending. Failure shows the error message, or fixed
 * fallback text, and success sets onSuccess.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.utils.ToastUtil

internal suspend fun inviteFriendsSend(
    viewModel: LiveRoomViewModel,
    sending: MutableState<Boolean>,
    selectedIds: MutableState<Set<String>>,
    onSuccess: MutableState<Boolean>,
) {
    setInviteFriendsSending(sending, true)
    val ids = inviteFriendsSelectedIds(selectedIds).toList()
    viewModel.inviteFriendSeeWindow(ids).onFailure {
        setInviteFriendsSending(sending, false)
        ToastUtil.showToast(it.message ?: "发送失败")
    }.onSuccess {
        setInviteFriendsSending(sending, false)
        setInviteFriendsOnSuccess(onSuccess, true)
    }
}
