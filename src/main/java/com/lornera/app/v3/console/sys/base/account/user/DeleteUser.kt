/*
 * Sends status 0 for the given user through the users view model, with the loading flag raised
 * only around that call. A failure is shown as a toast; a success closes the confirm dialog,
 * updates the cached list and opens the action dialog.
 */
package com.lornera.app.v3.console.sys.base.account.user

import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.ro.UpdateUserStatus
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun deleteUser(
    loadingState: LoadingState,
    usersViewModel: UsersViewModel,
    consoleUser: AllUserForTenant,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState
) {
    loadingState.show = true
    val consoleUserStatus = usersViewModel.consoleUserStatus(
        UpdateUserStatus(
            consoleUser.id,
            0,
        ),
    )
    loadingState.show = false
    consoleUserStatus.exceptionOrNull()?.let { e ->
        ToastUtil.showToast(e.message)
    }
    consoleUserStatus.onSuccess {
        deleteConfirmState.show = false
        // A null list stays null; otherwise minus drops only the first element equal to
        // consoleUser.
        usersViewModel.list.value = usersViewModel.list.value?.minus(element = consoleUser)
        actionState.title = "删除成功"
        actionState.show = true
    }
}
