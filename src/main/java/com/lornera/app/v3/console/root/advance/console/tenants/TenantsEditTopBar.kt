package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.http.model.api.console.flatPermissions
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.v3.console.sys.base.account.role.inflateState
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Top bar of the tenant edit screen: back, delete (existing tenants only, after a confirmation)
 * and save. Delete and save both report through one result dialog whose confirm goes back to the
 * list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TenantsEditTopBar(
    dest: TenantsEditScreenDest,
    onBackPressed: OnBackPressedDispatcherOwner?,
    focusManager: FocusManager,
    onCollectState: State<UserBean.Content?>,
    onAvailableRoleTree: State<RoleTree?>,
    onCollectPackages: State<Tenant_package?>,
    scope: CoroutineScope,
    loadingState: LoadingState,
    model: TenantsEditViewModel,
    modelForEditState: State<Tenant?>,
    rViewModel: TenantsViewModel,
    pageState: MutableState<PageStateData>,
    name: MutableState<String>,
    userName: MutableState<String?>,
) {
    // A null dest.id means a new tenant; otherwise the screen edits an existing one.
    TopAppBar(
        title = {
            Text(text = if (dest.id == null) "添加控制台" else "编辑控制台")
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = { onBackPressed?.onBackPressedDispatcher?.onBackPressed() }) {
                Icon(painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
            }
        },
        actions = {
            val actionState = rememberCommonShowState()
            SimpleDialog(state = actionState, dispatcherOwner = onBackPressed)
            val tenant = modelForEditState.value
            // Delete is offered only for a loaded, existing tenant.
            if (tenant != null && pageState.value.status == PageState.CONTENT) {
                // This state is remembered inside the branch, so when the branch leaves
                // composition the state is dropped and a fresh one is made on return.
                val deleteConfirmState = rememberCommonShowState()
                SimpleDialog(
                    state = deleteConfirmState,
                    confirmButton = {
                        CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                            OutlinedButton(onClick = {
                                scope.launch {
                                    // The delete runs in the passed scope; both dialog states go
                                    // along so the result can be shown in the shared dialog.
                                    deleteTenant(loadingState, rViewModel, tenant, deleteConfirmState, actionState)
                                }
                            }) {
                                Text(text = "确认删除", color = colorResource(id = R.color.red))
                            }
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { deleteConfirmState.show = false }) {
                            Text(text = "取消", color = colorResource(id = R.color.black_v1))
                        }
                    }
                )
                CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                    IconButton(
                        onClick = {
                            deleteConfirmState.title = "请确认"
                            deleteConfirmState.content = "确定删除吗？"
                            deleteConfirmState.show = true
                        },
                        modifier = Modifier.padding(end = 10.dp)
                    ) {
                        // The full name is needed because the plain Icon in this file is the
                        // helper's Icon imported above.
                        androidx.compose.material3.Icon(
                            Icons.Outlined.Delete,
                            contentDescription = null,
                            tint = colorResource(id = R.color.red)
                        )
                    }
                }
            }
            // Save is offered only once the page shows content.
            if (pageState.value.status == PageState.CONTENT) {
                // Focus is forced off first so the keyboard closes; then only the first failing
                // check is toasted.
                OutlinedButton(
                    onClick = {
                        focusManager.clearFocus(true)
                        if (name.value.isEmpty()) {
                            ToastUtil.showToast("名称不能为空")
                            return@OutlinedButton
                        }
                        // An existing owner (userName) satisfies the user check when none is picked.
                        if (onCollectState.value == null && userName.value.isNullOrEmpty()) {
                            ToastUtil.showToast("用户不能为空")
                            return@OutlinedButton
                        }
                        // Only fully checked nodes are sent, with their chosen operations.
                        val permissions = flatPermissions(onAvailableRoleTree.value?.permissions).orEmpty()
                            .filter { it.localState?.toggleableState?.value == ToggleableState.On }
                            .map { Permission(it.id, it.localState?.curdState?.value) }
                        if (onCollectPackages.value == null && permissions.isEmpty()) {
                            // A picked package is enough on its own, in which case an empty
                            // permission list is still passed to saveTenant.
                            ToastUtil.showToast("至少分配一个权限或选择套餐")
                            return@OutlinedButton
                        }
                        scope.launch {
                            saveTenant(
                                loadingState, model, permissions, modelForEditState, onCollectState,
                                name, onCollectPackages, rViewModel, actionState
                            )
                        }
                    },
                    modifier = Modifier.padding(end = 10.dp)
                ) {
                    Text(text = "保存")
                }
            }
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(
            scrolledContainerColor = colorResource(id = R.color.white)
        )
    )
}

/**
 * Loads the permission tree the current user may hand out and, when editing, fills the form from
 * the tenant in the shared list and checks the permissions it already holds. A failed or empty
 * load shows the not-available dialog.
 */
internal suspend fun refreshData(
    model: TenantsEditViewModel,
    notAvailableState: CommonShowState,
    lifecycleOwner: LifecycleOwner,
    rViewModel: TenantsViewModel,
    dest: TenantsEditScreenDest,
    name: MutableState<String>,
    userName: MutableState<String?>,
    packageName: MutableState<String?>,
    pageState: MutableState<PageStateData>,
) {
    // The failure text falls back to a default message when the error carries none.
    model.consoleAvailableRoleTree().onFailure {
        notAvailableState.title = "温馨提示"
        notAvailableState.content = it.message ?: "您暂时无法添加控制台"
        notAvailableState.show = true
    }.onSuccess { tree ->
        if (tree == null) {
            notAvailableState.title = "温馨提示"
            notAvailableState.content = "您暂时无法添加控制台"
            notAvailableState.show = true
        }
        // This runs for a null tree too, so the tenant lookup and page state below happen either
        // way. Node states must exist before held permissions are applied.
        tree?.permissions?.inflateState(lifecycleOwner)
        // The tenant is taken from the list already held by TenantsViewModel, not fetched. A null
        // dest.id or an id missing from the list leaves modelForEdit null, so no delete is
        // offered.
        model.modelForEdit.value = rViewModel.list.value?.find { it.id == dest.id }?.also { tenant ->
            name.value = tenant.info.name
            // The first non-null of the three wins; an empty string still beats the later ones.
            userName.value = tenant.userName ?: tenant.updalsTassy ?: tenant.userPhone
            packageName.value = tenant.info.licenseName
            // Check the tree's permissions the tenant already holds, with their operations
            flatPermissions(tenant.role?.permissions)?.let { current ->
                flatPermissions(tree?.permissions)?.forEach { node ->
                    current.find { it.id == node.id }?.let { held ->
                        node.localState?.toggleableState?.value = ToggleableState.On
                        // Nodes are matched by id, and a null curd becomes an empty selection.
                        // Turning a node On here also drives its parent's recompute set up by
                        // inflateState.
                        node.localState?.curdState?.value = held.curd ?: ""
                    }
                }
            }
        }
        // The tree is published only after held permissions are checked, so it arrives already
        // filled.
        model.availableRoleTree.value = tree
        // A null tree or one without permissions gives EMPTY, which hides both delete and save.
        pageState.value = (if (tree?.permissions.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
    }
}
