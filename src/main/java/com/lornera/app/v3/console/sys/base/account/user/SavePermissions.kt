/*
 * Posts a user's permission list and optional end time through the edit view model, with the
 * loading flag raised around the request and any error message shown as a toast. On success, when
 * no user permission is held, it copies the returned validity onto the model, writes the model
 * into the users list and opens the action dialog; otherwise it hands the same states to
 * updateUserStatus.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.User_permission_wb
import com.lornera.app.http.model.api.console.ro.PostUserPermissionInfo
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil
import java.time.LocalDateTime

suspend fun savePermissions(
    loadingState: LoadingState,
    viewModel: UserEditModel,
    permissionList: List<Permission>,
    userForEdit: State<AllUserForTenant?>,
    endLocalTime: MutableState<LocalDateTime?>,
    model: AllUserForTenant,
    usersViewModel: UsersViewModel,
    actionState: CommonShowState,
    userPermission: State<User_permission_wb?>,
    checkedUserPermission: MutableState<Boolean>,
) {
    loadingState.show = true
    val postUserPermission = viewModel.postUserPermission(
        PostUserPermissionInfo(
            userForEdit.value!!.id,
            permissionList,
            endLocalTime.value?.format(format2),
        ),
    )
    loadingState.show = false
    postUserPermission.exceptionOrNull()?.let { e ->
        ToastUtil.showToast(e.message)
    }
    postUserPermission.onSuccess { permission ->
        if (userPermission.value == null) {
            // A null permissionValid in the response keeps the model's old value, while a null
            // response throws at the !!.
            model.permissionValid = permission!!.permissionValid ?: model.permissionValid
            // Replace the user in the list, or append it when it isn't there yet
            val index = usersViewModel.list.value?.indexOfFirst { it.id == model.id }?.takeIf { it >= 0 }
            // With list [a, b] where b.id equals model.id, index is 1 and b is replaced; with no
            // match takeIf gives null and model is appended; a null list stays null.
            usersViewModel.list.value = index?.let {
                usersViewModel.list.value?.toMutableList()?.apply { set(it, model) }
            } ?: usersViewModel.list.value?.plus(model)
            actionState.title = "操作成功"
            // The extra line is added only when permissionValid equals 1.
            actionState.content = "该用户 ID： ${model.id}" +
                (if (model.permissionValid == 1) "\n\n附加权限已生效" else "")
            actionState.show = true
        } else {
            updateUserStatus(
                loadingState,
                viewModel,
                userForEdit,
                checkedUserPermission,
                model,
                usersViewModel,
                actionState,
            )
        }
    }
}
