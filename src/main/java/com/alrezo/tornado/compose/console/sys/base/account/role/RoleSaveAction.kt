/*
 * Creates or updates a role. It posts the edited name and the chosen permissions under a loading
 * overlay and toasts any failure. On success it merges the returned role into the shared role list
 * and opens a result dialog showing the role's ID.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.Role_wb
import com.alrezo.tornado.model.api.console.ro.UpdateRoleTreeInfo
import com.alrezo.tornado.utils.ToastUtil

/**
 * Saves role tree info via the backend and, on success, upserts the
 * returned role into the list view-model.
 */
suspend fun saveRole(
    loadingState: LoadingState,
    viewModel: RoleEditModel,
    permissions: List<Permission>,
    nameState: MutableState<String>,
    roleForEdit: State<Role_wb?>,
    rViewModel: RolesViewModel,
    actionState: CommonShowState,
) {
    loadingState.show = true
    val info = UpdateRoleTreeInfo(nameState.value, permissions)
    // A null id, when no role is loaded for editing, is passed on as is. postConsoleRoleTree
    // decides what that means.
    val resp = viewModel.postConsoleRoleTree(info, roleForEdit.value?.id)
    loadingState.show = false
    resp.exceptionOrNull()?.let { e ->
        ToastUtil.showToast(e.message)
    }
    if (resp.isSuccess) {
        val role = resp.getOrNull()
        // A success with a null body leaves the list untouched and shows no dialog.
        if (role != null) {
            val currentList = rViewModel.list.value
            val updatedList = currentList?.let { list ->
                val targetIndex = list.indexOfFirst { it.id == role.id }
                if (targetIndex >= 0) {
                    // The list is copied before set, so the current list object is never mutated.
                    list.toMutableList().apply { set(targetIndex, role) }
                } else null
            } ?: currentList?.plus(role)

            rViewModel.list.value = updatedList
            actionState.title = "操作成功"
            // The content line embeds the id returned by the backend, so a newly created role
            // shows its assigned ID.
            actionState.content = "该角色 ID： ${role.id}"
            actionState.show = true
        }
    }
}
