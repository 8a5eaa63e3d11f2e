/*
 * Removes a role. It shows the loading overlay around a backend status update and toasts any
 * failure. On success it closes the confirm dialog, drops the role from the shared list and opens
 * the result dialog.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Role_wb
import com.alrezo.tornado.model.api.console.ro.UpdateRoleTreeInfoStatus
import com.alrezo.tornado.utils.ToastUtil

/**
 * Deletes [role] via the backend and, on success, drops it from the list.
 */
suspend fun deleteRole(
    loadingState: LoadingState,
    rViewModel: RolesViewModel,
    role: Role_wb,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState,
) {
    loadingState.show = true
    val resp = rViewModel.consoleRoleTreeStatus(role.id, UpdateRoleTreeInfoStatus(0))
    // The overlay is hidden before the result is checked, so it closes on both the failure and the
    // success paths.
    loadingState.show = false
    resp.exceptionOrNull()?.let { e ->
        ToastUtil.showToast(e.message)
    }
    if (resp.isSuccess) {
        deleteConfirmState.show = false
        // minus removes only the first element equal to role. A null list stays null.
        rViewModel.list.value = rViewModel.list.value?.minus(role)
        // The title is set before show, so the dialog never appears with an old title.
        actionState.title = "删除成功"
        actionState.show = true
    }
}
