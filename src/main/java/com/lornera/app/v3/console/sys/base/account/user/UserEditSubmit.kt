/*
 * Saves the user edit dialog. saveUserEdit either creates a console user or changes an existing
 * user's role, then updates the user in the shared users list. When the user already existed and
 * permissions are involved, it either launches savePermissions with the toggled permissions or
 * calls updateUserStatus. Both paths show the loading indicator around each request, toast any
 * failure message, and fill actionState to show a result dialog. The States are read at several
 * points rather than copied once, so their values must stay fixed for the whole call.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.state.ToggleableState
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.http.model.api.console.User_permission_wb
import com.lornera.app.http.model.api.console.flatPermissions
import com.lornera.app.http.model.api.console.ro.PostUserPermissionInfoStatus
import com.lornera.app.http.model.api.console.ro.UpdateConsoleUser
import com.lornera.app.http.model.api.console.ro.UpdateConsoleUserRole
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ToastUtil
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun saveUserEdit(
    loadingState: LoadingState,
    viewModel: UserEditModel,
    userForEdit: State<AllUserForTenant?>,
    pickUser: State<UserBean.Content?>,
    pendingPhone: State<String?>,
    pickRole: State<Role_wb?>,
    usersViewModel: UsersViewModel,
    actionState: CommonShowState,
    composeScope: CoroutineScope,
    checkedUserPermission: MutableState<Boolean>,
    userPermission: State<User_permission_wb?>,
    availableRoleTree: State<RoleTree?>,
    endLocalTime: MutableState<LocalDateTime?>,
) {
    //添加用户
    loadingState.show = true
    // A null userForEdit means a new user is being added; otherwise only the role of the existing
    // user changes.
    val r = if (userForEdit.value == null) {
        val user = pickUser.value
        // A picked role is required here; a null pickRole throws instead of sending a request.
        val role = pickRole.value!!
        viewModel.postConsoleUser(
            UpdateConsoleUser(
                userId = user?.userID,
                phone = pendingPhone.value,
                roleId = role.id,
            )
        )
    } else {
        val user = userForEdit.value!!
        val role = pickRole.value!!
        viewModel.postConsoleUserRoleTree(
            UpdateConsoleUserRole(
                id = user.id,
                roleId = role.id,
            )
        )
    }
    loadingState.show = false
    r.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
    if (r.isSuccess) {
        val tu = if (userForEdit.value == null) {
            // Assumes a successful create returns an AllUserForTenant; any other value type throws
            // ClassCastException.
            r.getOrNull() as AllUserForTenant
        } else {
            // Mutates the instance held by userForEdit, so anything else holding that object also
            // sees the new role.
            userForEdit.value!!.apply {
                val role = pickRole.value!!.role
                role.id
                userForEdit.value!!.id
                this.role = role
            }
        }
        tu.localTag = tu.id
        // New users always take this path. Edited users take it only when permissions are neither
        // checked nor already present, which is exactly the opposite of the check below, so each
        // save takes one path or the other.
        if (userForEdit.value == null || (!checkedUserPermission.value && userPermission.value == null)) {
            val oldList = usersViewModel.list.value
            val index = oldList?.indexOfFirst { it.id == tu.id } ?: -1
            // Upsert by id: for a list [1, 2], tu with id 2 replaces index 1, and tu with id 3 is
            // appended. A null list stays null.
            val newList = if (oldList == null || index < 0) {
                usersViewModel.list.value?.plus(tu)
            } else {
                (usersViewModel.list.value!!
                    .toMutableList()
                    .apply {
                        this[index] = tu
                    })
            }
            usersViewModel.list.value = newList
            actionState.title = "操作成功"
            actionState.content = "该用户 ID： ${tu.id}"
            actionState.show = true
        }
        if (userForEdit.value != null && (checkedUserPermission.value || userPermission.value != null)) {
            //资源授权
            val checked = checkedUserPermission.value
            if (checked) {
                val unfold = availableRoleTree.value?.permissions?.flatPermissions() ?: emptyList()
                val checkedPermissions = unfold.filter {
                    // Only nodes whose toggle is fully On are sent; partly checked parents are
                    // left out.
                    it.localState?.toggleableState?.value == ToggleableState.On
                }
                // Returns before any permission request, even though the user or role save above
                // has already succeeded.
                if (checkedPermissions.isEmpty()) {
                    ToastUtil.showToast("至少分配一个权限")
                    return
                }
                // Runs in the caller's scope, so saveUserEdit returns before the permissions are
                // saved.
                composeScope.launch {
                    savePermissions(
                        loadingState,
                        viewModel,
                        checkedPermissions.map {
                            Permission(
                                it.id,
                                it.localState!!.curdState.value
                            )
                        },
                        userForEdit,
                        endLocalTime,
                        tu,
                        usersViewModel,
                        actionState,
                        userPermission,
                        checkedUserPermission,
                    )
                }
            } else {
                // On this path checkedUserPermission is false, so updateUserStatus sends the -1
                // status.
                updateUserStatus(
                    loadingState = loadingState,
                    model = viewModel,
                    userForEdit = userForEdit,
                    checkedUserPermission = checkedUserPermission,
                    tu = tu,
                    usersViewModel = usersViewModel,
                    actionState = actionState,
                )
            }
        }
    }
}

/**
 * Sends status 1 when the permission checkbox is checked and -1 otherwise. On success it updates
 * tu and upserts it into the users list. userForEdit must be non-null.
 */
internal suspend fun updateUserStatus(
    loadingState: LoadingState,
    model: UserEditModel,
    userForEdit: State<AllUserForTenant?>,
    checkedUserPermission: MutableState<Boolean>,
    tu: AllUserForTenant,
    usersViewModel: UsersViewModel,
    actionState: CommonShowState,
) {
    loadingState.show = true
    val r = model.postUserPermissionStatus(
        PostUserPermissionInfoStatus(userForEdit.value!!.id, if (checkedUserPermission.value) 1 else -1)
    )
    loadingState.show = false
    r.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
    if (r.isSuccess) {
        // Assumes a successful response carries a User_permission_wb; any other type throws.
        val bean = r.getOrNull() as User_permission_wb
        // A null permissionValid in the response keeps the value tu already had.
        tu.permissionValid = bean.permissionValid ?: tu.permissionValid
        val oldList = usersViewModel.list.value
        val index = oldList?.indexOfFirst { it.id == tu.id } ?: -1
        val newList = if (oldList == null || index < 0) {
            usersViewModel.list.value?.plus(tu)
        } else {
            usersViewModel.list.value!!.toMutableList().apply {
                this[index] = tu
            }
        }
        usersViewModel.list.value = newList
        actionState.title = "操作成功"
        // A permissionValid of 1 adds a second paragraph to the dialog; for example, id 7 shows
        // the ID line followed by the notice that the extra permissions are in effect.
        actionState.content = "该用户 ID： ${tu.id}${if (tu.permissionValid == 1) "\n\n附加权限已生效" else ""}"
        actionState.show = true
    }
}
