package com.lornera.app.v3.console

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.min
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.dpToPx
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.zj.statelayout.PageState

// ConsoleScreen composable function, acting as the container for the console screens.
@Composable
fun ConsoleHomeScreen(
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    // ViewModel for console data, scoped to the Activity
    viewModel: ConsoleViewModel = viewModel(
        LocalContext.current.getActivity() ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
    ),
    // ViewModel for the main activity's drawer, scoped to the Activity
    drawerForMainActViewModel: DrawerForMainActViewModel = viewModel(
        LocalContext.current.getActivity() ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
    )
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    // Collect various states from FengViewModel and ConsoleViewModel
    val userState = fengViewModel.userModel.collectAsState() // Current user model
    // Until the flow emits, the list starts empty, so the first computed page state is the
    // no-console error.
    val tenantsState = fengViewModel.tenants.collectAsState(listOf()) // List of tenants
    val currentTenantState = fengViewModel.currentTenant.collectAsState() // Currently selected tenant
    val currentRoleTreeState = fengViewModel.currentRoleTree.collectAsState() // Current role tree for the current tenant
    // This stays false until the flow emits, which affects the first choice of main permission.
    val fromHomeState = viewModel.fromHome.collectAsState(false) // Flag indicating if navigation started from home

    // Determine the main permission based on the role tree and navigation origin
    val mainPermission =
        if (fromHomeState.value) {
            // If navigated from home, default to "agri" permission if present
            currentRoleTreeState.value?.permissions?.firstOrNull { it.id == "agri" }
        } else null
    // The initial value applies only until the flow first emits. When the screen was not opened
    // from home, that initial value is null.
    val mainPermissionState = viewModel.currentMainPermission.collectAsState(mainPermission) // Main permission for the current screen section
    val editHomeService = viewModel.editHomeService.collectAsState(false) // Flag for home service editing mode

    // Loading state management
    var loadingState = rememberLoadingState()
    // The dialog's visibility follows loadingState.show, which refreshSelfTenants clears.
    DefaultLoadingDialog(loadingState)

    // Suspend action to fetch self-managed tenants
    val refreshSelfTenants: suspend () -> Unit = remember(viewModel, loadingState) {
        // Loading is hidden on both failure and success. Tenant data is pushed to FengViewModel
        // only on success.
        suspend {
            val complete = viewModel.consoleSelfTenants()
            if (complete.isFailure) {
                loadingState.show = false
            }
            complete.onSuccess {
                loadingState.show = false
                FengViewModel.flushTenantData(it) // Update FengViewModel with new tenant data
            }
        }
    }

    // Expansion state passed to the top bar
    var isExpanded = remember {
        mutableStateOf(false)
    }

    // State for the page state (error or content)
    var pageState = remember {
        // This mirrors the effect below, so the first frame already shows the right page instead
        // of content followed by an error. With no keys to remember, it is computed only once;
        // later changes come only through the effect.
        mutableStateOf(
            if (tenantsState.value.isEmpty()) {
                PageState.ERROR.obtain(StateData.defaultErrorData("您暂无控制台\n请确认账号或重试"))
            } else {
                val ent = currentTenantState.value
                if (ent != null && ent.valid == -2) {
                    PageState.ERROR.obtain(StateData.defaultErrorData("控制台已过期\n请在首页续期"))
                } else {
                    PageState.CONTENT.obtain()
                }
            }
        )
    }

    // Effect to observe tenants and currentTenant states and update pageState accordingly
    LaunchedEffect(tenantsState.value, currentTenantState.value) {
        // This re-runs whenever the tenant list or the current tenant changes. An empty list wins
        // over everything else. A current tenant with valid == -2 shows the expired page, and
        // anything else, including a null tenant, shows content.
        pageState.value = if (tenantsState.value.isEmpty()) {
            PageState.ERROR.obtain(StateData.defaultErrorData("您暂无控制台\n请确认账号或重试"))
        } else {
            val ent = currentTenantState.value
            if (ent != null && ent.valid == -2) {
                PageState.ERROR.obtain(StateData.defaultErrorData("控制台已过期\n请在首页续期"))
            } else {
                PageState.CONTENT.obtain()
            }
        }
    }

    // Effect to update mainPermissionState when the current role tree changes
    LaunchedEffect(currentRoleTreeState.value, fromHomeState.value) {
        // Any change to the role tree or the from-home flag replaces the current main permission.
        // From home, only an "agri" entry is taken, otherwise null. Otherwise the first permission
        // is taken, or null when the list is empty or the tree is null.
        viewModel.currentMainPermission.value =
            if (fromHomeState.value) {
                // If navigated from home, default to "agri" permission
                currentRoleTreeState.value?.permissions?.firstOrNull { it.id == "agri" }
            } else {
                // Otherwise, default to the first available permission
                currentRoleTreeState.value?.permissions?.firstOrNull()
            }
    }

    // Scaffold with top bar and content
    Scaffold(
        topBar = {
            ConsoleHomeTopBar(
                context, userState, tenantsState, scope, drawerForMainActViewModel, fromHomeState,
                currentTenantState, mainPermissionState, isExpanded, currentRoleTreeState,
                viewModel, editHomeService, loadingState
            )
        },
        contentWindowInsets = contentWindowInsets,
    ) { innerPadding ->
        ConsoleHomeContent(
            loadingState, scope, refreshSelfTenants, userState, pageState, innerPadding,
        )
    }

    val maxWidth = DrawerDefaults.MaximumDrawerWidth
    // For example, a 1000 px wide container gives 850 px. That is then capped at
    // DrawerDefaults.MaximumDrawerWidth and converted back to px.
    val windowImplWidthPx = LocalWindowInfo.current.containerSize.width * 0.85f // Calculate max width for drawer sheet
    val destWidthPx = dpToPx(min(maxWidth, pxToDp(windowImplWidthPx))) // Drawer width limited by the window, in px

    // Disposable effect registered once for this composable
    DisposableEffect(Unit) {
        // With a Unit key this runs once. It keeps the destWidthPx from the first composition, so
        // later window size changes do not reach it.
        consoleHomeObserverEffect(context, owner, destWidthPx, userState, tenantsState)
    }
}
