/*
 * Looks up a user by text and sets either the found user or an error message. A failed request
 * clears both states.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.model.bean.UserBean

internal suspend fun lookupUser(
    viewModel: TenantsEditViewModel,
    text: String,
    user: MutableState<UserBean.Content?>,
    info: MutableState<String?>
) {
    val result = viewModel.userPublic(text)
    result.exceptionOrNull()?.let {
        user.value = null
        info.value = null
    }
    if (result.isSuccess) {
        val md = result.getOrNull()!!
        if (md.status == 200) {
            info.value = null
            user.value = md.content
        } else {
            // Status 4001 shows a fixed user-not-found message, and any other non-200 status shows
            // the server's message.
            info.value = if (md.status == 4001) "找不到该用户" else md.message
            user.value = null
        }
    }
}
