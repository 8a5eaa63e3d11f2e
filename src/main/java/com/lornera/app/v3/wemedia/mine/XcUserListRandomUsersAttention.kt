/*
 * Follows all users in randomUsers with one request, then shows either the error message or a
 * success text as a toast.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.runtime.State
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ToastUtil

suspend fun xcUserListRandomUsersAttention(
    viewModel: XcUserListViewModel,
    randomUsers: State<List<UserBean.Content>?>,
) {
    // !! throws if value is null; ids are joined with the default ", ", e.g. 1, 2.
    val attentionIds =
        randomUsers.value!!.joinToString {
            it.userID.toString()
        }
    viewModel.xcOneClickAttention(attentionIds).onFailure {
        ToastUtil.showToast(it.message)
    }.onSuccess {
        ToastUtil.showToast("关注成功")
        randomUsers.value?.onEach { }
    }
}
