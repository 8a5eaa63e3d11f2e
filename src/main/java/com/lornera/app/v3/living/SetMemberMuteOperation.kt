/*
 * Changes one member's mute status in a group through the view model while the shared loading flag
 * is true, then shows one of four toasts by prior state and result.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.MutableState

import com.lornera.jim.model.GroupMemberData
import com.alrezo.tornado.utils.ToastUtil

suspend fun setMemberMuteOperation(
    viewModel: LiveRoomViewModel,
    groupId: String?,
    member: GroupMemberData,
    muted: Boolean,
    opLoadingState: MutableState<Boolean>
) {
    opLoadingState.value = true
    // Toggles the member's current mute state
    val ok = viewModel.setMemberMute(groupId.orEmpty(), member.userId, !muted)
    opLoadingState.value = false
    if (ok) {
        // With muted = true the call asked for unmute, so success shows the unmute text.
        ToastUtil.showToast(if (muted) "已取消禁言" else "已禁言")
    } else {
        ToastUtil.showToast(if (muted) "取消禁言失败" else "禁言失败")
    }
}
