/*
 * Renders the console tenant list as a Compose screen and runs the coroutine actions behind its
 * buttons and refresh gestures. The list composable shows an empty layout with a retry action when
 * there are no tenants; otherwise it shows a header, a count line and a swipe-refresh area that
 * delegates its rows to tenantListItems. Pull-to-refresh goes through refreshTenants, retry goes
 * through retryLoadTenants, and a tenant dialog's confirm button goes through launchTenantAction.
 * All of them are launched on the caller's scope and report progress through shared LoadingState
 * or UltraSwipeRefreshState objects.
 */
package com.lornera.app.v3.console

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.LoadingState
import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Supplies the cancel and confirm buttons of a tenant dialog. Cancel only hides the dialog, while
 * confirm starts the tenant action, which hides the dialog itself once it finishes.
 */
@Composable
private fun tenantActionButtons(
    tenantOfConsoleShowState: CommonShowState,
    scope: CoroutineScope,
    model: ConsoleViewModel,
    tenant: Tenant,
    loadingState: LoadingState
) {
    OutlinedButton(
        onClick = { tenantOfConsoleShowState.show = false }
    ) {
        Text(text = "取消")
    }
    OutlinedButton(
        onClick = { launchTenantAction(scope = scope, model = model, tenant = tenant, tenantOfConsoleShowState = tenantOfConsoleShowState, loadingState = loadingState) }
    ) {
        Text(text = "确认")
    }
}

/**
 * Picks between the empty-with-retry layout and the populated list. Every state and model is
 * passed straight down, so the child rows share the same refresh and loading objects as this
 * screen.
 */
@Composable
private fun tenantListContent(
    loadingState: LoadingState,
    scope: CoroutineScope,
    model: ConsoleViewModel,
    refreshing: UltraSwipeRefreshState,
    consoleTenantsState: State<List<Tenant>>,
    showRefreshState: MutableState<Boolean>,
    sheetListState: LazyListState,
    consoleOfUserState: State<UserProfile?>,
    adminOfUserState: State<UserProfile?>,
    logoutShowState: CommonShowState,
    changePasswordDialogShowState: CommonShowState,
    drawerModel: DrawerForMainActViewModel,
) {
    if (consoleTenants(consoleTenantsState).isEmpty())
        DefaultEmptyWithRetryLayout(
            modifier = Modifier.fillMaxSize(),
            firstContent = { Text(text = "暂无账户可操作") },
            onRetry = { retryLoadTenants(state = loadingState, scope = scope, model = model, refreshing = refreshing) }
        )
    else
        Column(Modifier.fillMaxSize()) {
            Text(text = "控制台列表", modifier = Modifier.padding(10.dp), fontSize = 20.sp)
            // The switch hint is added only when there is more than one tenant. For example, 3
            // tenants gives the count text plus "，可选择切换", while 1 tenant gives only the count.
            Text(
                text = "当前共有${consoleTenants(consoleTenantsState).size}个控制台${if (consoleTenants(consoleTenantsState).size > 1) "，可选择切换" else ""}",
                modifier = Modifier.padding(horizontal = 10.dp).padding(bottom = 10.dp),
                style = MaterialTheme.typography.bodyMedium
            )
            // Both the refresh and load-more gestures are disabled while showRefreshIndicator
            // reports true, and load-more does nothing. The empty header and footer indicators
            // mean no built-in spinner is drawn.
            UltraSwipeRefresh(
                modifier = Modifier.fillMaxSize(),
                state = refreshing,
                onLoadMore = { },
                onRefresh = {
                    refreshTenants(
                        state = refreshing,
                        scope = scope,
                        model = model,
                        loadingState = loadingState
                    )
                },
                loadMoreEnabled = !showRefreshIndicator(state = showRefreshState),
                refreshEnabled = !showRefreshIndicator(state = showRefreshState),
                headerIndicator = { },
                footerIndicator = { },
            ) {
                tenantListItems(
                    sheetListState,
                    consoleOfUserState,
                    adminOfUserState,
                    logoutShowState,
                    changePasswordDialogShowState,
                    scope,
                    loadingState,
                    drawerModel,
                    consoleTenantsState,
                    model,
                    refreshing,
                    showRefreshState
                )
            }
        }
}

private fun launchTenantAction(
    loadingState: LoadingState,
    scope: CoroutineScope,
    model: ConsoleViewModel,
    tenant: Tenant,
    tenantOfConsoleShowState: CommonShowState
) {
    scope.launch {
        // collectLatest suspends until the refresh flow completes, calling setDefault for each
        // emission. As a result, the dialog is hidden only after the whole flow ends.
        tenant.refreshData(showState = loadingState)
            .collectLatest { tenant.setDefault(showState = loadingState) }
        tenantOfConsoleShowState.show = false
    }
}

/**
 * Reloads tenants from the empty layout and drives the loading overlay and the swipe-refresh flag
 * together.
 */
private fun retryLoadTenants(
    state: LoadingState,
    scope: CoroutineScope,
    model: ConsoleViewModel,
    refreshing: UltraSwipeRefreshState,
) {
    // Show the loading state without delay; the previous delay goes along to the coroutine
    val oldTime = state.delayShow
    state.show = true
    state.delayShow = Duration.ZERO
    scope.launch {
        refreshing.isRefreshing = true
        model.getTenants(showState = state)
        // These resets run only after getTenants returns, so the zero delay stays in effect for
        // the whole reload.
        state.show = false
        state.delayShow = oldTime
        refreshing.isRefreshing = false
    }
}

private fun refreshTenants(
    state: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: ConsoleViewModel,
    loadingState: LoadingState
) {
    // The flag is set before the coroutine starts, so the gesture state turns to refreshing
    // immediately rather than after dispatch.
    state.isRefreshing = true
    scope.launch {
        model.httpModel.loadConsoleTenants(showState = loadingState).collectLatest {
            // The flag is cleared on each emission from loadConsoleTenants, not when the flow
            // completes.
            state.isRefreshing = false
        }
    }
}
