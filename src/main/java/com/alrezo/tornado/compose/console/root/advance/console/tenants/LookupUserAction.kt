package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.UserBean

/**
 * Looks up a user by query and keeps at most one of the user or info states non-null. A failed
 * call clears both states and shows nothing else.
 */
suspend fun lookupUserAction(
    viewModel: TenantsEditViewModel,
    query: String,
    userState: MutableState<UserBean.Content?>,
    infoState: MutableState<String?>
) {
    val result = viewModel.userPublic(query)
    result.exceptionOrNull()?.let {
        userState.value = null
        infoState.value = null
    }
    if (result.isSuccess) {
        result.getOrThrow().let {
            // Status 200 stores the content as the picked user. Any other status stores a message
            // and clears the user, with fixed text for 4001.
            if (it.status == 200) {
                infoState.value = null
                userState.value = it.content as UserBean.Content?
            } else {
                infoState.value = if (it.status == 4001) "找不到该用户" else it.message
                userState.value = null
            }
        }
    }
}
