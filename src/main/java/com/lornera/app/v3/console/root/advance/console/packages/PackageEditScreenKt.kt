/*
 * Loads the permission tree that a tenant package may grant and, when editing, fills the form with
 * an existing package's values. `packageEditScreenRefreshData` suspends on
 * `model.consolePackageAvailablePackage()`, shows any failure through `showState`, and prepares
 * per-node state with `inflateState`. It then checks the permissions the package already grants,
 * publishes the tree to `model.availableRoleTree` and sets the page state. The form's
 * `MutableState` holders are shared with the top bar, which hands them on to
 * `packageEditScreenLambda24Actions`; the small extension getters only read those states.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.lornera.app.http.model.api.console.RoleTree
import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.v3.helper.Icon
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.model.api.console.flatPermissions
import com.lornera.app.v3.console.sys.base.account.role.inflateState
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the current page state held by the receiver.
 */
private fun MutableState<PageStateData>.packageEditScreenLambda3() = value


/**
 * Returns the field's current text; the next four getters do the same for their own receivers.
 */
internal fun MutableState<String>.packageEditScreenLambda6(): String {
    return this.value
}


internal fun MutableState<String>.packageEditScreenLambda9(): String {
    return this.value
}


internal fun MutableState<String>.packageEditScreenLambda12(): String {
    return this.value
}


internal fun MutableState<String>.packageEditScreenLambda15(): String {
    return this.value
}


internal fun MutableState<String>.packageEditScreenLambda18(): String {
    return this.value
}




/**
 * Any caller-supplied field values are overwritten only when `dest.id` matches a package in
 * `packagesViewModel.list`.
 */
internal suspend fun packageEditScreenRefreshData(
    model: PackageEditModel,
    showState: CommonShowState,
    owner: LifecycleOwner,
    packagesViewModel: PackagesViewModel,
    dest: PackageEditScreenDest,
    nameState: MutableState<String>,
    levelState: MutableState<String>,
    priceState: MutableState<String>,
    daysState: MutableState<String>,
    noteState: MutableState<String>,
    pageState: MutableState<PageStateData>
) {
    model.consolePackageAvailablePackage().apply {
        // A failed result shows the dialog but does not return; because `isSuccess` is then false,
        // the rest is skipped and `pageState` keeps its previous value.
        exceptionOrNull()?.also {
            showState.title = "温馨提示"
            showState.content = it.message ?: "您暂时无法添加套餐"
            showState.show = true
        }
        if (isSuccess) {
            val tree = getOrNull()
            // A successful but null tree still reports the problem and then continues, leaving
            // `availableRoleTree` null and the page EMPTY.
            if (tree == null) {
                showState.title = "温馨提示"
                showState.content = "您暂时无法添加套餐"
                showState.show = true
            }
            // This runs before the marking loop below, which writes through each node's
            // `localState`; any node whose `localState` is null is skipped without error.
            tree?.permissions?.inflateState(owner)
            // When `dest.id` is null (adding) or matches no listed package, `modelForEdit` becomes
            // null and the text fields are left untouched.
            model.modelForEdit.value = packagesViewModel.list.value?.find { it.id == dest.id }?.also {
                nameState.value = it.info.name
                levelState.value = it.info.levelString()
                priceState.value = "${it.info.price}"
                daysState.value = "${it.info.days}"
                noteState.value = it.info.note ?: ""

                // Check the tree's permissions that this package already grants
                it.info.permissions?.flatPermissions()?.also { curPermissions ->
                    tree?.permissions?.flatPermissions()?.forEach {
                        // Matching is by id only and never clears a check. For example, tree ids
                        // [1, 2, 3] and granted [2] with curd "r" turn node 2 on with "r" and
                        // leave nodes 1 and 3 as they were.
                        curPermissions.find { p -> p.id == it.id }?.let { p ->
                            it.localState?.let { des ->
                                des.toggleableState?.value = ToggleableState(true)
                                // A granted permission with a null curd is stored as an empty
                                // string.
                                des.curdState?.value = p.curd ?: ""
                            }
                        }
                    }
                }
            }
            // The tree is published after the checks are written, so readers of
            // `availableRoleTree` see the marked state.
            model.availableRoleTree.value = tree
            // A null or empty permission list shows the EMPTY page; otherwise CONTENT.
            pageState.value = obtain(if (tree?.permissions.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT)
        }
    }
}

/**
 * Draws the screen's top bar, whose title depends on whether `dest.id` is null; the back arrow
 * does nothing when `owner` is null.
 */
@Composable
internal fun packageEditScreenLambda24(
    dest: PackageEditScreenDest,
    owner: OnBackPressedDispatcherOwner?,
    manager: FocusManager,
    inputState: State<RoleTree?>,
    scope: CoroutineScope,
    showState: LoadingState,
    model: PackageEditModel,
    modelForEdit: State<Tenant_package?>,
    model2: PackagesViewModel,
    pageState: MutableState<PageStateData>,
    nameState: MutableState<String>,
    levelState: MutableState<String>,
    priceState: MutableState<String>,
    daysState: MutableState<String>,
    noteState: MutableState<String>,
) {
    TopAppBar(
        title = {
            Text(text = if (dest.id == null) "添加套餐" else "编辑套餐")
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
                IconButton(onClick = { owner?.onBackPressedDispatcher?.onBackPressed() }) {
                    // The arrow is drawn with a fixed drawable; the color comes from the bar's
                    // unspecified icon colors below.
                    Icon(painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24))
                }
             },
        actions = {
            packageEditScreenLambda24Actions(
                owner = owner,
                manager = manager,
                inputState = inputState,
                scope = scope,
                showState = showState,
                model = model,
                modelForEdit = modelForEdit,
                model2 = model2,
                pageState = pageState,
                nameState = nameState,
                levelState = levelState,
                priceState = priceState,
                daysState = daysState,
                noteState = noteState,
            )
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Unspecified,
            scrolledContainerColor = colorResource(id = R.color.white),
            navigationIconContentColor = Color.Unspecified,
            actionIconContentColor = Color.Unspecified,
        )
    )
}
