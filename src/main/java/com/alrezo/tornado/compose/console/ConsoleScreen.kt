/*
 * Builds the console home screen by reading user, tenant, current-tenant and role-tree LiveData
 * from the shared fengViewModel, plus from-home and edit flags from ConsoleViewModel, and passing
 * them as Compose state into consoleTopBar and consoleContent inside a Scaffold. The page state
 * switches between the content page and an error page as the tenant list becomes non-empty or
 * empty. The selected main permission is recomputed from the role tree and stored back into the
 * view model. A remembered suspend lambda reloads the tenants and flushes them into FengViewModel.
 * A one-time disposable effect hands the drawer gesture width to homeDisposable.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.min
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.activityViewModel
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.dpToPx
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.pxToDp
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.zj.statelayout.PageState

@Composable
fun ConsoleHomeScreen(
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    viewModel: ConsoleViewModel = activityViewModel(),
    drawerForMainActViewModel: DrawerForMainActViewModel = activityViewModel()
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val userState = fengViewModel.userModel.observeAsState()
    val tenants = fengViewModel.tenants.observeAsState(emptyList())
    val currentTenant = fengViewModel.currentTenant.observeAsState()
    val roleTreeBox = fengViewModel.currentRoleTree.observeAsState()
    val fromHome = viewModel.fromHome.observeAsState(false)
    // This initial value is used only until currentMainPermission emits. When not from home it is
    // null, not the first permission.
    val currentAgriPermissionRes = viewModel.currentMainPermission.observeAsState(
        if (fromHome.value == true) roleTreeBox.value?.permissions?.find { it.id == "agri" }
        else null
    )
    val editHomeService = viewModel.editHomeService.observeAsState(false)

    val loadingState = rememberLoadingState()
    // A single loading state drives this dialog and is shared with the top bar and the content.
    DefaultLoadingDialog(loadingState)

    // Keyed on viewModel and loadingState, so the same lambda survives recompositions. It only
    // hides the loading dialog and never shows it.
    val refreshTenantsList: suspend () -> Unit = remember(viewModel, loadingState) {
        suspend {
            val result = viewModel.consoleSelfTenants()
            if (result.exceptionOrNull() != null) {
                loadingState.setShow(false)
            }
            // Result failure and success are exclusive, so exactly one branch hides the dialog,
            // and getOrThrow below cannot throw.
            if (result.isSuccess) {
                loadingState.setShow(false)
                val data = result.getOrThrow()
                FengViewModel.flushTenantData(data)
            }
        }
    }

    // Computed once from the first tenants value. The effect below keeps it in step afterwards.
    val pageState = remember {
        mutableStateOf(
            if (!tenants.value.isNullOrEmpty()) obtain(PageState.CONTENT)
            else obtain(PageState.ERROR, StateData.defaultErrorData("您暂无控制台\n请确认账号或重试"))
        )
    }

    // Owned here and handed to the top bar, which can open or close the settings drawer through
    // it.
    val showSettingDrawer = remember {
        mutableStateOf(false)
    }

    // Also runs on first composition. An empty or null list gives the error page with its default
    // message, and one or more tenants give the content page.
    LaunchedEffect(tenants.value) {
        pageState.value = if (!tenants.value.isNullOrEmpty()) obtain(PageState.CONTENT)
        else obtain(PageState.ERROR, StateData.defaultErrorData("您暂无控制台\n请确认账号或重试"))
    }

    // This re-runs on every role-tree or from-home change. From home it picks the "agri"
    // permission; otherwise it picks the first one. If nothing matches or the list is empty, it
    // stores null.
    LaunchedEffect(roleTreeBox.value, fromHome.value) {
       val permission = if (fromHome.value == true) roleTreeBox.value?.permissions?.find { it.id == "agri" }
            else roleTreeBox.value?.permissions?.firstOrNull()
        viewModel.currentMainPermission.value = permission
    }

    Scaffold(
        topBar = {
            consoleTopBar(
                context = context,
                userState = userState,
                tenants = tenants,
                scope = scope,
                drawerMainActVm = drawerForMainActViewModel,
                fromHome = fromHome,
                currentTenant = currentTenant,
                currentAgriPermissionRes = currentAgriPermissionRes,
                showSettingDrawer = showSettingDrawer,
                roleTreeBox = roleTreeBox,
                model = viewModel,
                editHomeService = editHomeService,
                loadingState = loadingState
            )
        },
        contentWindowInsets = contentWindowInsets
    ) { paddings ->
        consoleContent(loadingState, scope, refreshTenantsList, userState, pageState, paddings)
    }

    // Drawer gesture width: 85% of the window width, capped at the maximum drawer width
    val drawShape = DrawerDefaults.MaximumDrawerWidth
    val containerSize = LocalWindowInfo.current
    // For example, a 1000 px wide window gives 850 px. pxToDp lets min compare this with the
    // maximum drawer width in dp, and dpToPx turns the smaller value back into pixels.
    val gestureWidth = min(drawShape, (containerSize.containerSize.width * .85f).pxToDp()).dpToPx()
    // Keyed on Unit, so it runs once. It keeps the gestureWidth and states captured at first
    // composition, and homeDisposable's return value serves as the effect's onDispose result.
    DisposableEffect(Unit) {
        homeDisposable(
            context, owner, gestureWidth, userState, tenants, this
        )
    }
}
