/*
 * Posts the edited extra permissions for a user and then either refreshes the shared user list
 * itself or hands off to updateStatusForPermission. The loading flag is shown only around the post
 * call. A failure shows its message as a toast, and success branches on whether
 * userPermissionDelegate already held a permission record.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.AllUserForTenant
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.User_permission_wb
import com.alrezo.tornado.model.api.console.ro.PostUserPermissionInfo
import com.alrezo.tornado.utils.ToastUtil

import java.time.LocalDateTime

suspend fun postUserPermissionAndRefresh(
    loadingState: LoadingState,
    viewModel: UserEditModel,
    permissionList: List<Permission>,
    userForEditDelegate: State<AllUserForTenant?>,
    endLocalTimeDelegate: MutableState<LocalDateTime?>,
    consoleUser: AllUserForTenant,
    usersViewModel: UsersViewModel,
    actionState: CommonShowState,
    userPermissionDelegate: State<User_permission_wb?>,
    checkedUserPermissionDelegate: MutableState<Boolean>,
) {
    loadingState.show = true
    // userForEditDelegate must already hold a user, because of the !!. A null end time sends no
    // end time, and any other end time is formatted with format2.
    val result = viewModel.postUserPermission(
        PostUserPermissionInfo(
            userForEditDelegate.value!!.id,
            permissionList,
            endLocalTimeDelegate.value?.format(format2)
        )
    )
    loadingState.show = false

    result.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
    result.onSuccess { userPermission_wb ->
        if (userPermissionDelegate.value == null) {
            // If the response carries no permissionValid, the user keeps its old value.
            consoleUser.permissionValid =
                userPermission_wb!!.permissionValid ?: consoleUser.permissionValid
            // index is null both when the list itself is null and when no entry has this user's
            // id.
            val index =
                usersViewModel.list.value?.indexOfFirst { it.id == consoleUser.id }
                    ?.takeIf { it >= 0 }
            usersViewModel.list.value = when {
                // When the user is found, the entry at that position is replaced with the updated
                // consoleUser object, so list order is kept.
                index != null -> usersViewModel.list.value?.toMutableList()?.apply {
                    this[index] = consoleUser
                } ?: usersViewModel.list.value?.plus(consoleUser)

                else -> usersViewModel.list.value?.plus(consoleUser)
            }
            actionState.title = "操作成功"
            // The extra line is added only when permissionValid equals 1 exactly.
            actionState.content = "该用户 ID： ${consoleUser.id}" + if (consoleUser.permissionValid == 1) {
                "\n\n附加权限已生效"
            } else {
                ""
            }
            actionState.show = true
        } else {
            // When a permission record already existed, no list update or notice happens here. The
            // same loading, edit and list states are passed on to updateStatusForPermission.
            updateStatusForPermission(
                loadingState,
                viewModel,
                userForEditDelegate,
                checkedUserPermissionDelegate,
                consoleUser,
                usersViewModel,
                actionState
            )
        }
    }
}
