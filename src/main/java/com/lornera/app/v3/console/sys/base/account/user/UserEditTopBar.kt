/*
 * Builds the top app bar of the user add/edit screen and runs its two actions. The title reads
 * edit or add depending on whether dest.id is set, and the back arrow goes through the activity's
 * back dispatcher. Delete is offered only when a tenant is loaded and the page is in CONTENT
 * state: the icon opens a confirmation dialog, and that dialog's confirm button launches
 * deleteUser in the caller's scope. Submit calls userEditSubmit, which clears focus, checks
 * locally that a user and a role are chosen, and only then launches saveUserEdit. All state is
 * owned by the caller and passed in; the bar creates only the dialog states it shows.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.alrezo.tornado.model.bean.UserBean
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.User_permission_wb
import java.time.LocalDateTime
import com.zj.statelayout.PageStateData

/**
 * 顶部栏
 */
@Composable
fun UserEditTopBar(
    model: UsersViewModel,
    dest: UserEditScreenDest,
    owner: OnBackPressedDispatcherOwner?,
    manager: FocusManager,
    contentState: State<UserBean.Content?>,
    nameState: State<String?>,
    roleState: State<Role_wb?>,
    scope: CoroutineScope,
    loading: LoadingState,
    tenantState: State<AllUserForTenant?>,
    editModel: UserEditModel,
    userOptions: State<User_permission_wb?>,
    tenantList: State<RoleTree?>,
    pageState: MutableState<PageStateData>,
    saving: MutableState<Boolean>,
    resultState: MutableState<LocalDateTime?>,
) {
    // Only the scrolled color is overridden, so the bar stays white when content scrolls under it.
    // The other colors keep their defaults.
    val colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(com.alrezo.tornado.R.color.white))
    // The title switches on whether the destination carries an id: with an id this edits an
    // existing entry, without one it adds a new one.
    TopAppBar(
        title = {
            val name = model.permission.name
            Text( if (dest.id != null) "编辑${name}" else "添加${name}" )
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = { owner?.onBackPressedDispatcher?.onBackPressed() }) {
                // Goes through the dispatcher so registered back callbacks run the same as a
                // system back. With no owner the click does nothing.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
        },
        actions = {
            val inputDialog = rememberCommonShowState()
            SimpleDialog(inputDialog, dispatcherOwner = owner)
            val tenant = tenantState.value
                ?.takeIf { pageState.value.status == PageState.CONTENT }
            if (tenant != null) {
                //删除弹框--返回dialog显示状态管理对象
                val deleteDialog = rememberCommonShowState()
                //确认弹框
                SimpleDialog(state = deleteDialog, confirmButton = {
                    //删除按钮
                    CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                        // Deletion runs only from this confirm button. It uses the tenant captured
                        // when this block was composed, and runs in the coroutine scope so the
                        // click handler returns at once.
                        OutlinedButton(onClick = {
                            //请求删除
                            scope.launch {
                                // deleteUser receives both the confirmation dialog state and
                                // inputDialog, the dialog state created at the top of the actions
                                // block. Submit hands that same inputDialog to saveUserEdit as
                                // actionState, so the delete and submit paths share the one
                                // SimpleDialog composed there.
                                deleteUser(
                                    loading,
                                    model,
                                    tenant,
                                    deleteDialog,
                                    inputDialog,
                                )
                            }
                        }) { Text(text = "删除") }
                    }
                }, dismissButton = {
                    TextButton(onClick = {
                        deleteDialog.show = false
                    }) { Text(text = "取消") }
                })
                //删除按钮
                CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                    // This icon only opens the confirmation dialog. It exists only when a tenant
                    // is loaded and the page is in CONTENT state, so a loading or error page
                    // offers no delete.
                    androidx.compose.material3.IconButton(modifier = Modifier.padding(end = 10.dp), onClick = {
                        deleteDialog.title = "请确认"
                        deleteDialog.content = "确定删除吗？"
                        deleteDialog.show = true
                    }) {
                        // contentDescription is null, so accessibility services get no label for
                        // this icon, unlike the back arrow.
                        Icon(imageVector = Icons.Outlined.Delete, contentDescription = null)
                    }
                }
            }

            //提交按钮
            OutlinedButton(
                modifier = Modifier.padding(end = 10.dp),
                onClick = {
                    userEditSubmit(
                        manager = manager,
                        scope = scope,
                        contentState = contentState,
                        nameState = nameState,
                        roleState = roleState,
                        loading = loading,
                        editModel = editModel,
                        tenantState = tenantState,
                        model = model,
                        inputDialog = inputDialog,
                        saving = saving,
                        userOptions = userOptions,
                        tenantList = tenantList,
                        resultState = resultState,
                    )
                }
            ) {
                // Submit is always shown and always enabled, whatever the page state or tenant;
                // required fields are checked in userEditSubmit rather than by disabling the
                // button.
                Text(text = "提交")
            }
        },
        windowInsets = WindowInsets.statusBars,
        colors = colors
    )
}

/**
 * 提交请求
 */
private fun userEditSubmit(
    manager: FocusManager,
    scope: CoroutineScope,
    contentState: State<UserBean.Content?>,
    nameState: State<String?>,
    roleState: State<Role_wb?>,
    loading: LoadingState,
    editModel: UserEditModel,
    tenantState: State<AllUserForTenant?>,
    model: UsersViewModel,
    inputDialog: CommonShowState,
    saving: MutableState<Boolean>,
    userOptions: State<User_permission_wb?>,
    tenantList: State<RoleTree?>,
    resultState: MutableState<LocalDateTime?>,
) {
    // Force-clears focus so the keyboard closes even if the focused field would not give up focus,
    // before any toast or request runs.
    manager.clearFocus(true)
    // A user is required: either an existing content entry is chosen, or a name is typed. Only
    // when both are missing does this stop, so a blank name with chosen content passes.
    if (contentState.value == null && nameState.value.isNullOrEmpty()) {
        // Example: contentState null with nameState null or "" shows this toast. contentState null
        // with a typed name, or any chosen content, moves on to the role check.
        ToastUtil.showToast("用户不能为空")
        // Returns before anything is launched, so loading, saving and resultState keep their
        // values when validation fails.
        return
    }
    // The role is checked after the user, so only the first missing field is reported and nothing
    // is sent.
    if (roleState.value == null) {
        // Only null fails here; any chosen Role_wb passes, and none of its fields are checked.
        ToastUtil.showToast("角色不能为空")
        return
    }
    //请求添加修改
    scope.launch {
        // The State objects themselves are passed, not their current values, so saveUserEdit reads
        // each value when it runs. The local names map to parameters with other names: tenantState
        // is userForEdit, nameState is pendingPhone, saving is checkedUserPermission, tenantList
        // is availableRoleTree and resultState is endLocalTime. The same scope is also passed as
        // composeScope.
        saveUserEdit(
            loadingState = loading,
            viewModel = editModel,
            userForEdit = tenantState,
            pickUser = contentState,
            pendingPhone = nameState,
            pickRole = roleState,
            usersViewModel = model,
            actionState = inputDialog,
            composeScope = scope,
            checkedUserPermission = saving,
            userPermission = userOptions,
            availableRoleTree = tenantList,
            endLocalTime = resultState,
        )
    }
}
