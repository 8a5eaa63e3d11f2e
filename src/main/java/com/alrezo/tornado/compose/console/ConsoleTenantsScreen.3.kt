/*
 * Builds the drawer's tenant list and turns its UI callbacks into coroutine work. Each launch
 * helper starts one coroutine on the given scope that calls a single suspend function, and the Job
 * it gets back is dropped. drawerContent shows a retry layout when the list is empty. Otherwise it
 * shows a title, a count line and a swipe-refresh container around TenantsLoadingContent. The same
 * loading state, pull-refresh state and refreshing flag are passed both into that content and into
 * the helpers, so all of them act on shared UI state.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.DefaultEmptyWithRetryLayout
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.console.Tenant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Returns at once, and switchTenant runs later in a coroutine that is cancelled along with scope.
 */
private fun launchTenantSelect(
    scope: CoroutineScope,
    model: ConsoleViewModel,
    tenant: Tenant,
    showState: CommonShowState,
) {
    scope.launch {
        switchTenant(model, tenant, showState)
    }
}

/**
 * Forwards both the pull-refresh state and the loading state unchanged to refreshTenant; the
 * caller gets no Job back to wait on or cancel.
 */
private fun launchTenantRefresh(
    scope: CoroutineScope,
    model: ConsoleViewModel,
    tenant: Tenant,
    showState: CommonShowState,
    pullRefreshState: UltraSwipeRefreshState,
    loadingState: LoadingState,
) {
    scope.launch {
        refreshTenant(model, tenant, showState, pullRefreshState, loadingState)
    }
}

/**
 * Unlike the refresh helper, this passes only the loading state, not the pull-refresh state, to
 * runTenantAction.
 */
private fun launchTenantAction(
    scope: CoroutineScope,
    model: ConsoleViewModel,
    tenant: Tenant,
    showState: CommonShowState,
    loadingState: LoadingState,
) {
    scope.launch {
        runTenantAction(model, tenant, showState, loadingState)
    }
}

private fun launchEmptyRetry(
    loadingState: LoadingState,
    scope: CoroutineScope,
    model: ConsoleViewModel,
    pullRefreshState: UltraSwipeRefreshState,
) {
    // Show the loading state immediately; the original delay is handed to the retry
    val originalDelay = loadingState.delayShow
    // The old delay is read before the line after this one sets it to zero; swapping them would
    // hand Duration.ZERO to retryTenants. For example, a 300 ms delayShow becomes an instant show
    // here, while retryTenants still receives the 300 ms value.
    loadingState.show = true
    loadingState.delayShow = Duration.ZERO
    scope.launch {
        retryTenants(loadingState, originalDelay, model, pullRefreshState)
    }
}

private fun launchSwipeRefresh(
    pullRefreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    model: ConsoleViewModel,
    loadingState: LoadingState,
) {
    // The flag is set synchronously, before the coroutine is dispatched, so the header is already
    // marked refreshing when reloadTenants starts.
    pullRefreshState.isRefreshing = true
    scope.launch {
        reloadTenants(model, pullRefreshState, loadingState)
    }
}

/**
 * 抽屉中的控制台列表：列表为空时显示重试布局，否则显示可下拉刷新的控制台列表。
 */
@Composable
private fun ColumnScope.drawerContent(
    listState: LazyListState,
    selectedState: State<Tenant?>,
    drawerState: State<DrawerState>,
    sheetState: CommonShowState,
    confirmDialogState: CommonShowState,
    scope: CoroutineScope,
    drawerLoadingState: LoadingState,
    drawerHostState: DrawerForMainActViewModel,
    tenantsState: State<List<Tenant>>,
    model: ConsoleViewModel,
    pullRefreshState: UltraSwipeRefreshState,
    isRefreshingState: MutableState<Boolean>,
) {
    val tenants = tenantsOf(tenantsState)

    // With an empty list, none of the title, count or swipe-refresh container is built.
    if (tenants.isEmpty()) {
        DefaultEmptyWithRetryLayout(
            modifier = Modifier.fillMaxSize(),
            content = { Text("暂无控制台") },
            onRetryClicked = {
                launchEmptyRetry(drawerLoadingState, scope, model, pullRefreshState)
            },
        )
    } else {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "控制台列表",
                modifier = Modifier.padding(10.dp),
                fontSize = 20.sp,
            )
            // With 3 tenants this reads "当前共有3个控制台，可选择切换"; with exactly 1, the switching hint is
            // left off.
            Text(
                "当前共有${tenants.size}个控制台${if (tenants.size > 1) "，可选择切换" else ""}",
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 10.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
            // onLoadMore only resets isLoading to false, so a load-more gesture ends immediately
            // without fetching anything. Both gestures are disabled while isSwipeLocked returns
            // true for isRefreshingState.
            UltraSwipeRefresh(
                state = pullRefreshState,
                onRefresh = { launchSwipeRefresh(pullRefreshState, scope, model, drawerLoadingState) },
                onLoadMore = { pullRefreshState.isLoading = false },
                modifier = Modifier.fillMaxSize(),
                refreshEnabled = !isSwipeLocked(isRefreshingState),
                loadMoreEnabled = !isSwipeLocked(isRefreshingState),
                headerIndicator = { ClassicRefreshHeader(it) },
                footerIndicator = { ClassicRefreshFooter(it) },
            ) {
                // This receives the same state holders as the helpers above, so the list rows and
                // the swipe gesture drive one shared pullRefreshState and drawerLoadingState.
                TenantsLoadingContent(
                    listState = listState,
                    selectedState = selectedState,
                    drawerState = drawerState,
                    sheetState = sheetState,
                    confirmDialogState = confirmDialogState,
                    scope = scope,
                    drawerLoadingState = drawerLoadingState,
                    drawerHostState = drawerHostState,
                    tenantsState = tenantsState,
                    model = model,
                    pullRefreshState = pullRefreshState,
                    isRefreshingState = isRefreshingState,
                )
            }
        }
    }
}
