/*
 * Submits the user edit form and then refreshes the user list. A new user is created from the
 * picked user, phone and role, while an existing user gets a role update. After a successful
 * request, the code either writes the user into the shared list and shows the success dialog, or
 * moves on to extra permissions. When the permission switch is checked, a coroutine is launched in
 * composeScope to post the chosen permissions. Otherwise the permission status is posted through
 * updateStatus. loadingState is shown only while each request is in flight.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.state.ToggleableState
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.AllUserForTenant
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.RoleTree
import com.alrezo.tornado.model.api.console.Role_wb
import com.alrezo.tornado.model.api.console.User_permission_wb
import com.alrezo.tornado.model.api.console.flatPermissions
import com.alrezo.tornado.model.api.console.ro.PostUserPermissionInfoStatus
import com.alrezo.tornado.model.api.console.ro.UpdateConsoleUser
import com.alrezo.tornado.model.api.console.ro.UpdateConsoleUserRole
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ToastUtil
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun submitUserEdit(
    loadingState: LoadingState,
    viewModel: UserEditModel,
    userForEdit: State<AllUserForTenant?>,
    pickUser: State<UserBean.Content?>,
    pendingPhone: State<String>,
    pickRole: State<Role_wb?>,
    rViewModel: UsersViewModel,
    actionState: CommonShowState,
    composeScope: CoroutineScope,
    checkedUserPermission: MutableState<Boolean>,
    userPermission: State<User_permission_wb?>,
    availableRoleTree: State<RoleTree?>,
    endLocalTime: MutableState<LocalDateTime>,
) {
    loadingState.show = true
    // A null userForEdit means creation mode. Both branches require a picked role and throw if
    // pickRole is null.
    val res = if (userForEdit.value == null) {
        viewModel.postConsoleUser(UpdateConsoleUser(pickUser.value?.userID, pendingPhone.value, pickRole.value!!.id))
    } else {
        viewModel.postConsoleUserRoleTree(UpdateConsoleUserRole(userForEdit.value!!.id, pickRole.value!!.id))
    }
    loadingState.show = false
    // On failure a toast shows the error message, and every later step is skipped.
    res.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
    if (res.isSuccess) {
        val newOrUpdatedUser = if (userForEdit.value == null) {
            // In creation mode the request result is cast to the new user. In edit mode the
            // existing object is changed in place with the picked role.
            res.getOrThrow() as AllUserForTenant
        } else {
            userForEdit.value!!.also { u ->
                u.role = pickRole.value!!.role.also { r -> r.id; userForEdit.value!!.id }
            }
        }
        // Runs for a new user, or for an edit with no permission work: switch unchecked and no
        // current userPermission.
        if (userForEdit.value == null || (!checkedUserPermission.value && userPermission.value == null)) {
            // Replaces the entry with the same id, or appends it. For example, [A(1), B(2)] with
            // id 2 becomes [A, new], and with id 3 becomes [A, B, new]. A null list stays null.
            val list = rViewModel.list.value?.let { old ->
                val idx = old.indexOfFirst { it.id == newOrUpdatedUser.id }
                if (idx >= 0) old.toMutableList().apply { set(idx, newOrUpdatedUser) } else null
            }
                ?: rViewModel.list.value?.plus(newOrUpdatedUser)
            rViewModel.list.value = list
            actionState.title = "操作成功"
            actionState.content = "该用户 ID： ${newOrUpdatedUser.id}"
            actionState.show = true
        }
        if (userForEdit.value != null && (checkedUserPermission.value || userPermission.value != null)) {
            if (checkedUserPermission.value) {
                // Flattens the available role tree. If the tree is null, the list is empty and the
                // empty check below stops the submit.
                val validTrees = availableRoleTree.value?.permissions?.let { flatPermissions(it) } ?: emptyList()
                // Only entries whose tri-state is On count. Off and Indeterminate entries are left
                // out.
                val pickedPermissions = validTrees.filter { it.localState?.toggleableState?.value == ToggleableState.On }
                if (pickedPermissions.isEmpty()) {
                    ToastUtil.showToast("至少分配一个权限")
                    return
                }
                // The launch is not awaited, so this function returns before the permission
                // request finishes.
                composeScope.launch(
                    block = UserEditPermissionLaunch(
                        loadingState,
                        viewModel,
                        pickedPermissions.map { Permission(it.id, it.localState!!.curdState.value) },
                        userForEdit,
                        endLocalTime,
                        newOrUpdatedUser,
                        rViewModel,
                        actionState,
                        userPermission,
                        checkedUserPermission,
                    )
                )
                return
            }
            // Reached only when the switch is unchecked but the user already has permissions, so
            // the status posted is -1.
            updateStatus(loadingState, viewModel, userForEdit, checkedUserPermission, newOrUpdatedUser, rViewModel, actionState)
        }
    }
}

private suspend fun updateStatus(
    loadingState: LoadingState,
    viewModel: UserEditModel,
    userForEdit: State<AllUserForTenant?>,
    checkedUserPermission: MutableState<Boolean>,
    newOrUpdatedUser: AllUserForTenant,
    rViewModel: UsersViewModel,
    actionState: CommonShowState,
) {
    loadingState.show = true
    // Posts 1 when the permission switch is checked and -1 otherwise.
    val statusResult = viewModel.postUserPermissionStatus(
        PostUserPermissionInfoStatus(userForEdit.value!!.id, if (checkedUserPermission.value) 1 else -1)
    )
    loadingState.show = false
    statusResult.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
    if (statusResult.isSuccess) {
        // A successful status result must carry a non-null body.
        val resp = statusResult.getOrThrow()!!
        // A null permissionValid in the response keeps the user's previous value.
        newOrUpdatedUser.permissionValid = resp.permissionValid ?: newOrUpdatedUser.permissionValid
        val list = rViewModel.list.value?.let { old ->
            val idx = old.indexOfFirst { it.id == newOrUpdatedUser.id }
            if (idx >= 0) old.toMutableList().apply { set(idx, newOrUpdatedUser) } else null
        }
            ?: rViewModel.list.value?.plus(newOrUpdatedUser)
        rViewModel.list.value = list
        actionState.title = "操作成功"
        // The note about extra permissions taking effect is added only when permissionValid is 1.
        actionState.content = "该用户 ID： ${newOrUpdatedUser.id}${if (newOrUpdatedUser.permissionValid == 1) "\n\n附加权限已生效" else ""}"
        actionState.show = true
    }
}
