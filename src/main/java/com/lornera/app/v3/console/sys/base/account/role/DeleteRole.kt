/*
 * Marks a role deleted by sending status 0 through consoleRoleTreeStatus, with the loading flag
 * raised only while that call runs; a failure only toasts its message.
 */
package com.lornera.app.v3.console.sys.base.account.role

import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.http.model.api.console.ro.UpdateRoleTreeInfoStatus
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun deleteRole(
    loadingState: LoadingState,
    rViewModel: RolesViewModel,
    role: Role_wb,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState
) {
    loadingState.show = true
    val result = rViewModel.consoleRoleTreeStatus(role.id, UpdateRoleTreeInfoStatus(0))
    loadingState.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    // On success the confirmation is hidden, the role leaves the shared list and the action
    // message shows.
    if (result.isSuccess){
        deleteConfirmState.show = false
        // minus drops the first entry equal to role; a null list stays null.
        rViewModel.list.value = rViewModel.list.value?.minus(role)
        actionState.apply {
            title = "删除成功"
            show = true
        }
    }
}
