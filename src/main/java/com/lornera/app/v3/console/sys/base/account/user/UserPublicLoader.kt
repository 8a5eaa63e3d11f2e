/*
 * Loads a user's public details through the model into two Compose states: content goes to user on
 * status 200, otherwise info carries an error message; a failed call clears both.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.model.bean.UserBean

internal suspend fun loadUserPublic(
    model: UserEditModel,
    userId: String,
    user: MutableState<UserBean.Content?>,
    info: MutableState<String?>,
) {
    model.userPublic(userId).apply {
        if (isFailure) {
            // 查询用户详情出错
            user.value = null
            info.value = null
        }

        if (isSuccess) {
            // Non-null here because isSuccess was checked just above.
            getOrNull()!!.run {
                if (status == 200) {
                    info.value = null
                    user.value = content
                } else {
                    // 查询失败，根据状态码设置不同的目标结果
                    info.value =
                        when (status) {
                            // Status 4001 gets a fixed message; other codes show the server's
                            // message.
                            4001 -> "找不到该用户"
                            else -> message
                        }
                    user.value = null
                }
            }
        }
    }
}
