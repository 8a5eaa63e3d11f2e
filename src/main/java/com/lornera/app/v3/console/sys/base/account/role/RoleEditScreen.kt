package com.lornera.app.v3.console.sys.base.account.role

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.collapseDeep
import com.lornera.app.http.model.api.console.flatPermissions
import com.lornera.app.http.model.api.console.toggleableDeep
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.launch

/**
 * Edits the role with dest.id (taken from the roles list), or creates a role when dest.id is null:
 * its name and the permissions it grants, chosen from the tree the current user may hand out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoleEditScreen(
    dest: RoleEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: RoleEditModel = viewModel(),
    rViewModel: RolesViewModel = activityViewModel(),
) {
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val owner = LocalOnBackPressedDispatcherOwner.current
    val focusManager = LocalFocusManager.current
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    val roleTree = viewModel.availableRoleTree.collectAsState()
    val roleForEdit = viewModel.roleForEdit.collectAsState()
    val pageState = remember { mutableStateOf(PageState.LOADING.obtain()) }
    val name = remember { mutableStateOf("") }
    val notAvailableState = rememberCommonShowState()
    SimpleDialog(notAvailableState, dispatcherOwner = owner)
    val actionState = rememberCommonShowState()
    SimpleDialog(actionState, dispatcherOwner = owner)

    // Runs once when the screen enters composition. Later loads come only from the retry of the
    // state layout.
    LaunchedEffect(Unit) {
        refreshRoleEditData(viewModel, notAvailableState, lifecycleOwner, rViewModel, dest, name, pageState)
    }

    Scaffold(modifier = modifier, topBar = {
        TopAppBar(
            title = { Text(if (dest.id != null) "编辑${rViewModel.permission.name}" else "添加${rViewModel.permission.name}") },
            navigationIcon = {
                IconButton(onClick = { owner?.onBackPressedDispatcher?.onBackPressed() }) { backIcon() }
            },
            actions = {
                val role = roleForEdit.value?.takeIf { pageState.value.status == PageState.CONTENT }
                if (role != null) {
                    // Remembered inside the actions slot, so this dialog state exists only while a
                    // loaded role is shown. Its title and text are filled in at the tap, right
                    // before show.
                    val deleteState = rememberCommonShowState()
                    SimpleDialog(deleteState, dispatcherOwner = owner, confirmButton = {
                        OutlinedButton(onClick = {
                            scope.launch { deleteRole(loadingState, rViewModel, role, deleteState, actionState) }
                        }, content = confirmDeleteText)
                    }, dismissButton = {
                        TextButton(onClick = { deleteState.show = false }, content = cancelText)
                    })
                    IconButton(onClick = {
                        deleteState.title = "请确认"
                        deleteState.content = "确定删除吗？"
                        deleteState.show = true
                    }) { deleteIcon() }
                }
                if (pageState.value.status == PageState.CONTENT) {
                    // Saving is offered only once the tree has loaded, so roleTree and roleForEdit
                    // are the ones refreshData set.
                    OutlinedButton(modifier = Modifier.padding(end = 10.dp), onClick = {
                        focusManager.clearFocus(true)
                        if (name.value.isEmpty()) {
                            ToastUtil.showToast("角色名称不能为空")
                            return@OutlinedButton
                        }
                        // Only checked permissions are granted, each with the operations chosen
                        // for it.
                        val checked = roleTree.value?.permissions?.flatPermissions().orEmpty()
                            .filter { it.localState?.toggleableState?.value == ToggleableState.On }
                        if (checked.isEmpty()) {
                            // Partly checked (Indeterminate) parents are not in checked. Only
                            // fully checked nodes are granted, so a tree where nothing is fully
                            // checked stops here.
                            ToastUtil.showToast("至少分配一个权限")
                            return@OutlinedButton
                        }
                        scope.launch {
                            // The !! holds because the filter kept only nodes whose localState
                            // toggleable value equalled On, which needs a non-null localState.
                            // Each granted Permission carries only the id and the chosen operation
                            // letters.
                            saveRole(
                                loadingState,
                                viewModel,
                                checked.map { Permission(it.id, it.localState!!.curdState.value) },
                                name,
                                roleForEdit,
                                rViewModel,
                                actionState,
                            )
                        }
                    }, content = saveLabel)
                }
            },
            windowInsets = WindowInsets.statusBars,
            colors = TopAppBarDefaults.topAppBarColors(scrolledContainerColor = colorResource(R.color.white)),
        )
    }) { padding ->
        DefaultStateLayout(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            pageStateData = pageState.value,
            onRetry = {
                scope.launch {
                    refreshRoleEditData(viewModel, notAvailableState, lifecycleOwner, rViewModel, dest, name, pageState)
                }
            },
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 40.dp)) {
                item {
                    ListItem(headlineContent = { Text("角色名称") })
                    TextField(
                        value = name.value,
                        onValueChange = { name.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        placeholder = roleNameHint,
                        singleLine = true,
                    )
                }
                item {
                    ListItem(
                        headlineContent = { Text("权限分配") },
                        supportingContent = assignHint,
                        trailingContent = {
                            Box {
                                // Remembered inside the trailing slot, so the menu's open flag
                                // lives with this list item.
                                val showMenu = remember { mutableStateOf(false) }
                                IconButton(onClick = { showMenu.value = true }) { moreIcon() }
                                DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                                    // The four actions work on the roots as they are when the menu
                                    // is composed, and each one recurses through the whole
                                    // subtree.
                                    val roots = roleTree.value?.permissions.orEmpty()
                                    DropdownMenuItem(text = expandAllText, leadingIcon = expandAllIcon, onClick = {
                                        roots.forEach { it.collapseDeep(false) }
                                        showMenu.value = false
                                    })
                                    DropdownMenuItem(text = collapseAllText, leadingIcon = collapseAllIcon, onClick = {
                                        roots.forEach { it.collapseDeep(true) }
                                        showMenu.value = false
                                    })
                                    DropdownMenuItem(text = selectAllText, leadingIcon = selectAllIcon, onClick = {
                                        roots.forEach { it.toggleableDeep(ToggleableState.On) }
                                        showMenu.value = false
                                    })
                                    DropdownMenuItem(text = deselectAllText, leadingIcon = deselectAllIcon, onClick = {
                                        roots.forEach { it.toggleableDeep(ToggleableState.Off) }
                                        showMenu.value = false
                                    })
                                }
                            }
                        },
                    )
                }
                // Adds the permission rows to this LazyColumn between the header item and the
                // bottom spacer.
                RoleEditPermissionItem(roleTree.value?.permissions.orEmpty())
                item(content = bottomSpacer)
            }
        }
    }
}

/**
 * Loads the tree of permissions the current user may grant and, when editing, marks the ones the
 * role holds (with their operations) and fills in its name. A failed load shows the error page;
 * a tree with nothing to grant tells the user so.
 */
internal suspend fun refreshData(
    viewModel: RoleEditModel,
    notAvailableState: CommonShowState,
    lifecycleOwner: LifecycleOwner,
    rViewModel: RolesViewModel,
    dest: RoleEditScreenDest,
    name: MutableState<String>,
    pageState: MutableState<PageStateData>,
) {
    // The loading page is set first, so a retry from the error page shows the spinner while it
    // reloads.
    pageState.value = PageState.LOADING.obtain()
    // On failure it returns before touching the name, the tree or roleForEdit, so those keep
    // whatever they held before.
    val tree = viewModel.consoleAvailableRoleTree().getOrElse {
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        return
    }
    // Must come before the marks below. Those writes go through localState, which is null until
    // the tree is inflated, so the ?. calls would silently do nothing.
    tree.permissions?.inflateState(lifecycleOwner)
    // The role is looked up in the roles list already loaded by RolesViewModel. An id missing from
    // it, or a list not yet loaded, behaves like creating: no name, no marks, and no delete button
    // since roleForEdit stays null.
    val role = dest.id?.let { id -> rViewModel.list.value?.find { it.id == id } }
    viewModel.roleForEdit.value = role
    role?.let { r ->
        name.value = r.role.name
        val held = r.role.permissions.flatPermissions().orEmpty()
        // Held permissions are matched to the available tree by id across both flattened trees.
        // One the current user cannot grant has no node here, so it is not marked and a later save
        // does not send it.
        tree.permissions.flatPermissions()?.forEach { t ->
            val p = held.firstOrNull { it.id == t.id } ?: return@forEach
            t.localState?.toggleableState?.value = ToggleableState.On
            // A held permission with null curd ends up checked with no operations chosen.
            t.localState?.curdState?.value = p.curd ?: ""
        }
    }
    // Published only after the marks are set, so the first render of the tree already shows the
    // role's grants.
    viewModel.availableRoleTree.value = tree
    pageState.value = PageState.CONTENT.obtain()
    // The content page is shown even for an empty tree, and the notice dialog opens on top of it.
    if (tree.permissions.isNullOrEmpty()) {
        notAvailableState.title = "提示"
        notAvailableState.content = "您暂时没有可分配的权限"
        notAvailableState.show = true
    }
}
