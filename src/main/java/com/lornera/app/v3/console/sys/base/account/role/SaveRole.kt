/*
 * Saves a role's name and permission list through postConsoleRoleTree, passing the edited role's
 * id or null, then merges the returned role into the shared roles list and shows its id.
 */
package com.lornera.app.v3.console.sys.base.account.role

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.http.model.api.console.ro.UpdateRoleTreeInfo
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun saveRole(
    loadingState: LoadingState,
    viewModel: RoleEditModel,
    pl: List<Permission>,
    name: MutableState<String>,
    roleForEdit: State<Role_wb?>,
    rViewModel: RolesViewModel,
    actionState: CommonShowState
) {
    // The loading flag is cleared before the result is checked, so it also drops when the call
    // fails.
    loadingState.show = true
    val info = UpdateRoleTreeInfo(name.value, pl)
    val result = viewModel.postConsoleRoleTree(info, roleForEdit.value?.id)
    loadingState.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess){
        // A successful result holding null changes nothing.
        result.getOrNull()?.let {
            // Replace the role with the same id, or append it when it is not in the list yet
            val list = rViewModel.list.value?.let { list ->
                list.indexOfFirst { role -> role.id == it.id }
                    .takeIf { index->index >= 0 }?.let { index->
                        rViewModel.list.value?.toMutableList()?.apply {
                            set(index, it)
                        }
                    }
            } ?: rViewModel.list.value?.plus(it)
            // Example: a list of ids [1, 2] and a returned id 2 gives [1, returned]; a returned id
            // 3 gives [1, 2, returned]; a null list stays null.
            rViewModel.list.value = list
            actionState.apply {
                title = "操作成功"
                content = "该角色 ID："+ " ${it.id}"
                show = true
            }
        }
    }
}
