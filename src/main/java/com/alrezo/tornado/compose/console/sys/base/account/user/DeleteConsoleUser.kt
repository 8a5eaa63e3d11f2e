/*
 * Sends a status update for the given user through the users view model and shows the loading flag
 * while the call runs. A failure shows its message as a toast. On success it closes the confirm
 * dialog, drops the user from the cached list and raises a success notice.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.AllUserForTenant
import com.alrezo.tornado.model.api.console.ro.UpdateUserStatus
import com.alrezo.tornado.utils.ToastUtil

suspend fun deleteConsoleUser(
    loadingState: LoadingState,
    viewModel: UsersViewModel,
    consoleUser: AllUserForTenant,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState,
) {
    loadingState.show = true
    val result = viewModel.consoleUserStatus(
        UpdateUserStatus(
            consoleUser.id,
            0
        )
    )

    loadingState.show = false

    result.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }

    result.onSuccess {
        deleteConfirmState.show = false
        // minus removes only the first element equal to consoleUser, and a null list stays null.
        viewModel.list.value = viewModel.list.value?.minus(consoleUser)


        actionState.title = "删除成功"
        actionState.show = true
    }
}
