/*
 * Fetches a user by id through the view model and writes the outcome into two Compose states. On
 * success the user is stored and the message cleared; otherwise the user is cleared.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.UserBean

internal suspend fun loadUser(
    viewModel: UserEditModel,
    userId: String,
    user: MutableState<UserBean.Content?>,
    info: MutableState<String?>,
) {
    val result = viewModel.userPublic(userId)
    // A failed call clears both states, so no message is shown.
    if (result.isFailure) {
        user.value = null
        info.value = null
    }
    if (result.isSuccess) {
        val rsp = result.getOrThrow()
        if (rsp.status == 200) {
            info.value = null
            user.value = rsp.content as UserBean.Content?
        } else {
            // Status 4001 gets a fixed not-found message; any other status shows the server's
            // message.
            info.value = if (rsp.status == 4001) "找不到该用户" else rsp.message
            user.value = null
        }
    }
}
