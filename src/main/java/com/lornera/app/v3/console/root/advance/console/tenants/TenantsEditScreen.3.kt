/*
 * Builds the action row for the top bar of a tenant edit screen in Compose: a delete action with
 * confirmation and a save action, each shown only while the page status is CONTENT. Both actions
 * run their call in the given coroutine scope between loadingState.showLoading and dismiss. They
 * report success through one shared SimpleDialog and failure through a toast. Save first checks
 * the name, the user and the permissions or package, then gathers the checked permissions from the
 * role tree. It then writes a modified copy of the current tenant through viewModel.updateTenant,
 * built with the private Tenant.copy helper at the end.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.flatPermissions
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.lornera.app.http.model.api.console.Tenant_package
import com.zj.statelayout.PageStateData
import com.lornera.app.http.model.api.agri.sys.LocalState

// Top app bar actions: delete (with confirmation) and save.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RowScope.topAppBarActions(
    focusManager: FocusManager,
    onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner?,
    scope: CoroutineScope,
    viewModel: TenantsViewModel,
    loadingState: LoadingState,
    editModel: TenantsEditViewModel,
    contentState: State<UserBean.Content?>,
    nameState: MutableState<String>,
    userState: MutableState<String>,
    roleTreeState: State<RoleTree?>,
    packageState: State<Tenant_package?>,
    tenantState: State<Tenant?>,
    pageState: MutableState<PageStateData>,
) {
    // One dialog state is remembered and shared by both actions, and its SimpleDialog is composed
    // before either button, so showWithContent from delete or save always has a dialog to show in.
    val commonDialogState = rememberCommonShowState()
    SimpleDialog(
        state = commonDialogState,
        host = onBackPressedDispatcherOwner
    )
    // Delete is composed only when tenantOf yields a tenant and the page status is CONTENT;
    // without a tenant only the save button can appear.
    val tenant = tenantOf(tenantState)
    if (tenant != null && pageStateOf(pageState).status == PageState.CONTENT) {
        //删除
        val deleteModel = rememberCommonShowState()
        // This second dialog holds the confirmation: its text slot is the button that actually
        // deletes, and cancelContent only sets show to false.
        SimpleDialog(
            state = deleteModel,
            text = {
                CompositionLocalProvider(
                    LocalRippleConfiguration provides RippleRedM3
                ) {
                    // CompositionLocalProvider gives this button the red ripple configuration,
                    // which is scoped to this button alone.
                    OutlinedButton(
                        onClick = {
                            scope.launch {
                                loadingState.showLoading()
                                // runCatching turns any exception thrown by deleteTenant into
                                // onFailure, so the loading indicator is dismissed on both paths.
                                runCatching {
                                    viewModel.deleteTenant(tenant)
                                }.onSuccess {
                                    loadingState.dismiss()
                                    // On success the confirmation closes before the shared dialog
                                    // reports the result; on failure it stays open, so the user
                                    // can try again or cancel.
                                    deleteModel.dismiss()
                                    commonDialogState.showWithContent("操作成功")
                                }.onFailure {
                                    loadingState.dismiss()
                                    ToastUtil.showToast(it.message)
                                }
                            }
                        },
                        content = {
                            Text(text = "测试")
                        }
                    )
                }
            },
            cancelContent = {
                TextButton(
                    onClick = { deleteModel.show = false },
                    content = { Text(text = "取消") }
                )
            }
        ).also {
            // The icon is composed in also, after SimpleDialog, and reuses the same deleteModel
            // state that the dialog reads.
            CompositionLocalProvider(
                LocalRippleConfiguration provides RippleRedM3
            ) {
                // Clicking only fills in the title and content and sets show to true; nothing is
                // deleted until the dialog's own button is pressed.
                IconButton(
                    onClick = {
                        deleteModel.title = "请确认"
                        deleteModel.content = "确定删除吗？"
                        deleteModel.show = true
                    },
                    content = {
                        Icon(
                            painter = painterResource(
                                id = R.drawable.ic_delete
                            ),
                            contentDescription = "delete"
                        )
                    },
                    modifier = Modifier.padding(
                        end = 10.dp
                    )
                )
            }
        }
    }
    // Save does not depend on a tenant being present, only on the page status being CONTENT.
    if (pageStateOf(pageState).status == PageState.CONTENT) {
        OutlinedButton(
            content = {
                Text(
                    text = "保存",
                )
            },
            modifier = Modifier.padding(end = 10.dp),
            onClick = {
                //隐藏键盘
                focusManager.clearFocus(true)
                if (nameOf(nameState).isEmpty()) {
                    ToastUtil.showToast("名称不能为空")
                    // This return leaves the onClick lambda, not the composable, so no coroutine
                    // is launched after a failed check.
                    return@OutlinedButton
                }
                val userContent = userContentOf(contentState)
                if (userContent == null) {
                    // The user is checked only when contentState holds no user content; for
                    // example, null content with an empty userState shows the toast and stops.
                    val user = selectedUser(userState)
                    if (user.isNullOrEmpty()) {
                        ToastUtil.showToast("用户不能为空")
                        return@OutlinedButton
                    }
                }
                val tree = roleTreeOf(roleTreeState)
                val flatten = tree?.permissions?.let { flatPermissions(it) }.orEmpty()
                val flatPermissions = flatten.filter {
                                // Nodes without a localState or toggle value fall through to false
                                // and are dropped, so only On and Indeterminate nodes pass.
                                it.localState?.toggleableState?.value?.let { enum ->
                                    // 只收集 On 和 Indeterminate 状态的节点
                                    enum == ToggleableState.On || enum ==
                                            ToggleableState.Indeterminate
                                } ?: false
                            }
                val perList = mutableListOf<Permission>()
                flatPermissions.forEach {
                    // Of the filtered nodes only On ones enter perList; Indeterminate nodes pass
                    // the filter but are never sent. For example, nodes On, Indeterminate and Off
                    // give a perList of one.
                    val elem = it.localState?.toggleableState?.value
                    if (elem == ToggleableState.On) perList.add(it)
                }
                val tenantPackage = tenantPackageOf(packageState)
                if (tenantPackage == null
                    && perList.isEmpty()
                ) {
                    // Saving needs a selected package or at least one On permission; either one
                    // alone is enough.
                    ToastUtil.showToast("至少分配一个权限或选择套餐")
                    return@OutlinedButton
                }
                scope.launch {
                    loadingState.showLoading()
                    // Failures in either runCatching step or the later mapCatching step reach the
                    // same onFailure branch.
                    runCatching {
                        TenantEditRequest(
                            name = editModel.name,
                            adminUser = contentState.value?.id,
                            permissions = perList.map { it.id }
                        )
                    }.mapCatching {
                        // When tenantOf returns null, no update is made and onSuccess gets null.
                        // Otherwise name, owner and package are overwritten. dateExpired becomes
                        // now plus durationMonths months, added in UTC and converted to the
                        // device's time zone, so 12 gives a date one year ahead. With no package
                        // or a null duration, dateExpired is passed as null and clears the old
                        // value.
                        tenantOf(tenantState)?.let { tenant1 ->
                            viewModel.updateTenant(
                                tenant = tenant1.copy(
                                    name = nameState.value,
                                    ownerUser = contentState.value?.id,
                                    basePackage = packageState.value?.id,
                                    dateExpired = packageState.value?.let { pkg ->
                                        pkg.durationMonths?.let { durationMonths ->
                                            Clock.System.now().plus(
                                                durationMonths,
                                                DateTimeUnit.MONTH,
                                                TimeZone.UTC
                                            ).toLocalDateTime(
                                                TimeZone.currentSystemDefault()
                                            )
                                        }
                                    }
                                )
                            )
                        }
                    }.onSuccess {
                        loadingState.dismiss()
                        // The message comes from the code field of updateTenant's result; a null
                        // result passes null to the dialog.
                        commonDialogState.showWithContent(it?.code?.msg)
                    }.onFailure {
                        loadingState.dismiss()
                        // The toast shows the exception message, which may be null.
                        ToastUtil.showToast(it.message)
                    }
                }
            }
        )
    }
}

/**
 * Builds a new Tenant in which every parameter defaults to the receiver's field, so only named
 * arguments change; passing null explicitly clears that field rather than keeping the old value.
 */
private fun Tenant.copy(
    localState: UserBean.Content.LocalState? = this.localState,
    id: String? = this.id,
    displayName: String? = this.displayName,
    createTime: LocalDateTime? = this.createTime,
    updateTime: LocalDateTime? = this.updateTime,
    name: String? = this.name,
    isDefault: Boolean? = this.isDefault,
    deleted: Boolean? = this.deleted,
    dateExpired: LocalDateTime? = this.dateExpired,
    ownerUser: String? = this.ownerUser,
    basePackage: String? = this.basePackage
) = Tenant(
    localState = localState,
    id = id,
    displayName = displayName,
    createTime = createTime,
    updateTime = updateTime,
    name = name,
    isDefault = isDefault,
    deleted = deleted,
    dateExpired = dateExpired,
    ownerUser = ownerUser,
    basePackage = basePackage
)
