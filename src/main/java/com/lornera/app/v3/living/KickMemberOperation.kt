/*
 * Removes a member from a group through the view model while the shared loading flag is true, then
 * toasts the outcome.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.MutableState

import com.lornera.jim.model.GroupMemberData
import com.alrezo.tornado.utils.ToastUtil

suspend fun kickMemberOperation(
    viewModel: LiveRoomViewModel,
    groupId: String?,
    member: GroupMemberData,
    opLoadingState: MutableState<Boolean>
) {
    opLoadingState.value = true
    // A null groupId is passed on as an empty string.
    val ok = viewModel.kickGroupMember(groupId.orEmpty(), member.userId)
    opLoadingState.value = false
    if (ok) {
        ToastUtil.showToast("已踢出")
    } else {
        ToastUtil.showToast("踢出失败")
    }
}
