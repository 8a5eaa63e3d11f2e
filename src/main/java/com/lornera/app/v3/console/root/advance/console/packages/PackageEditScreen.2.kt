/*
 * Builds the action buttons for a package edit screen's top bar and runs save or delete requests
 * in coroutines. A delete icon appears only when a tenant package is present. Tapping it opens a
 * confirmation dialog whose confirm button calls submitPackage, which runs deletion through
 * TenantPackageId. A save button appears only while the page shows content: it reads the form
 * states, rejects bad input with a toast, gathers fully checked permissions and passes them to
 * TenantPackageInfo.updatePackage. Both paths emit their result into viewModel.packagesSharedFlow.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

import com.lornera.app.R
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.http.model.api.console.flatPermissions
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws the delete and save actions inside the caller's row. Form values are read from the passed
 * states inside the click handler, so a save uses the values present at the moment of the click.
 */
@Composable
private fun RowScope.TopBarActions(
    onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner,
    focusManager: FocusManager,
    roleTreeState: State<RoleTree>,
    scope: CoroutineScope,
    loadingState: LoadingState,
    editModel: PackageEditModel,
    tenantPackageState: State<Tenant_package>,
    viewModel: PackagesViewModel,
    pageState: MutableState<PageStateData>,
    nameState: MutableState<String>,
    levelState: MutableState<String>,
    priceState: MutableState<String>,
    durationState: MutableState<String>,
    remindDialogState: MutableState<Any>
) {
    // General dialog kept for the whole bar. The delete path passes it to submitPackage, which
    // sets its title when deletion fails.
    val showState = rememberCommonShowState()
    SimpleDialog(state = showState, owner = onBackPressedDispatcherOwner)
    // When tenantPackageOf yields null, neither the delete dialog nor its icon is composed.
    tenantPackageOf(tenantPackageState)?.also { tenantPackage ->
        val deleteDialogState = rememberCommonShowState()
        // Confirmation dialog for deletion. Confirm uses the red ripple and starts submitPackage,
        // while cancel only hides the dialog and sends no request.
        SimpleDialog(
            state = deleteDialogState,
            confirmButton = {
                CompositionLocalProvider(
                    LocalRippleConfiguration provides RippleRedM3,
                    content = {
                        OutlinedButton(
                            onClick = {
                                submitPackage(
                                    scope,
                                    loadingState,
                                    viewModel,
                                    tenantPackage,
                                    deleteDialogState,
                                    showState
                                )
                            },
                            content = {
                                Text(text = "确定")
                            }
                        )
                    }
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { deleteDialogState.setShow(false) },
                    content = {
                        Text(text = "取消")
                    }
                )
            }
        )

        // The icon only fills in the title and question ("please confirm", "delete?") and shows
        // the dialog. Nothing is deleted until the dialog's confirm button is pressed.
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleRedM3,
            content = {
                IconButton(
                    onClick = {
                        deleteDialogState.setTitle("请确认")
                        deleteDialogState.setContent("确定删除吗？")
                        deleteDialogState.setShow(true)
                    },
                    modifier = Modifier.padding(
                        end = 10.dp,
                    ),
                    content = {
                        Image(
                            painterResource(id = R.drawable.icon_delete_own),
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                        )
                    }
                )
            }
        )
    }
    val pageStatus = pageStateOf(pageState)
    // The save button is composed only when the page status is CONTENT, so it is absent in every
    // other status.
    if (pageStatus.status == PageState.CONTENT) {
        // Checks run in order: name, level, price, duration, then permissions. The first failure
        // shows a toast and returns before any coroutine starts.
        OutlinedButton(
            onClick = {
                focusManager.clearFocus(true)
                val name = nameOf(nameState)
                val level = levelOf(levelState)
                val price = priceOf(priceState)
                val duration = durationOf(durationState)
                // 检查必填字段
                if (name.isEmpty()) {
                    ToastUtil.showToast("名称不能为空")
                    return@OutlinedButton
                }
                if (level.isEmpty()) {
                    ToastUtil.showToast("等级不能为空")
                    return@OutlinedButton
                }
                if (price.isEmpty()||price.toIntOrNull()==null) {
                    ToastUtil.showToast("价格不能为空")
                    return@OutlinedButton
                }
                if (duration.isEmpty()||duration.toIntOrNull()==null) {
                    ToastUtil.showToast("有效时长不能为空")
                    return@OutlinedButton
                }

                // 收集选中的权限
                val allPermissions = roleTreeOf(roleTreeState)?.permissions?.let { flatPermissions(it) } ?: emptyList()
                val selectedPermissions = allPermissions.filter {
                    // Only entries whose toggle is On count. Entries with no local state, and
                    // those that are Off or Indeterminate, are left out.
                    it.localState?.toggleableState?.value == ToggleableState.On
                }
                if (selectedPermissions.isEmpty()) {
                    ToastUtil.showToast("至少分配一个权限")
                    return@OutlinedButton
                }
                val permissions = selectedPermissions.map {
                    // The non-null assertion holds because the filter above kept only entries with
                    // a non-null localState. Each permission is sent with its id and its current
                    // curdState value.
                    Permission(
                        it.id,
                        it.localState!!.curdState.value
                    )
                }

                scope.launch {
                    // tenant_package is read again here and may be null when no package is
                    // present.
                    val info = TenantPackageInfo(
                        name = name,
                        level = level,
                        amount_usd = price,
                        permissions = permissions,
                        tenant_package = tenantPackageOf(tenantPackageState),
                        loadingState = loadingState,
                        duration_in_hours = duration,
                        dialogState = remindDialogState,
                        complete = {
                            viewModel.packagesSharedFlow.emit(it)
                        }
                    )
                    // Runs inside the launched coroutine because complete calls emit on the shared
                    // flow, which suspends.
                    info.updatePackage()
                }
            },
            modifier = Modifier.padding(end = 10.dp),
            content = {
                Text(
                    text = "保存",
                    maxLines = 1,
                )
            }
        )
    }
}

/**
 * Launches deletion of the given package in scope. The confirmation dialog's state goes to
 * TenantPackageId, and any failure message becomes the title of showState.
 */
private fun submitPackage(
    scope: CoroutineScope,
    loadingState: LoadingState,
    viewModel: PackagesViewModel,
    tenantPackage: Tenant_package,
    dialogState: CommonShowState,
    showState: CommonShowState
) {
    scope.launch {
        val info = TenantPackageId(
            tenantPackage = tenantPackage,
            loadingState = loadingState,
            dialogState = dialogState,
            complete = {
                viewModel.packagesSharedFlow.emit(it)
            },
            fail = {
                showState.setTitle(it)
            }
        )
        // On success the result is emitted into packagesSharedFlow, the same flow the save path
        // feeds.
        info.deletePackage()
    }
}
