/*
 * Sends a friend request for a member through the view model, holding the shared loading flag true
 * while waiting, then shows a success or failure toast.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.MutableState

import com.lornera.jim.model.GroupMemberData
import com.alrezo.tornado.utils.ToastUtil

suspend fun addFriendOperation(
    viewModel: LiveRoomViewModel,
    member: GroupMemberData,
    opLoadingState: MutableState<Boolean>
) {
    opLoadingState.value = true
    val ok = viewModel.addFriend(member.userId)
    opLoadingState.value = false
    if (ok) {
        ToastUtil.showToast("申请已发送")
    } else {
        ToastUtil.showToast("加好友失败")
    }
}
