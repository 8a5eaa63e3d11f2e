/*
 * Builds a console screen whose title bar shows the screen's title and a close button that hides
 * it, plus two suspend helpers for tenant data. One helper reloads the user's tenants and passes
 * the list to FengViewModel, stopping both the pull-to-refresh and loading indicators whatever the
 * result. The other switches the active tenant by showing the loading indicator while that
 * tenant's data is refreshed, or clears the selection when given null.
 */
package com.lornera.app.v3.console

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ConsoleRepository

@Composable
fun ConsoleTenantsScreen(
    showState: CommonShowState,
    loadingState: LoadingState,
    modifier: Modifier = Modifier,
    consoleVm: ConsoleViewModel = viewModel(),
) {
    var showTenantDialog by remember { mutableStateOf(false) }

    val titleBar: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = showState.title)
            Spacer(modifier = Modifier.weight(1f))
            // Closing works only by flipping the shared show flag; the caller decides what hiding
            // means.
            IconButton(onClick = { showState.show = false }) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

// Reloads the tenants of the current user and hands them to the shared view model.
internal suspend fun refreshSelfTenants(
    model: ConsoleViewModel,
    state: UltraSwipeRefreshState,
    loadingState: LoadingState,
) {
    // Both branches reset the two indicators, so the spinner stops whether the call fails or
    // succeeds.
    model.consoleSelfTenants()
        .onFailure {
            state.isRefreshing = false
            loadingState.show = false
        }
        .onSuccess { list ->
            state.isRefreshing = false
            loadingState.show = false
            // Only a successful result replaces tenant data; on failure the previously flushed
            // list stays in place.
            FengViewModel.flushTenantData(list)
        }
}

// A null tenant clears the current selection instead of switching.
internal suspend fun trySwitchTenant(
    loadingState: LoadingState,
    tenant: Tenant?,
    onSwitched: (() -> Unit)?,
) {
    if (tenant == null) {
        // The repository id and the view model's current tenant are cleared together, so the two
        // never disagree.
        ConsoleRepository.currentTenantId = null
        fengViewModel.currentTenant.value = null
        return
    }
    loadingState.show = true
    FengViewModel.refreshSingleTenantData(tenant)
    loadingState.show = false
    // The callback runs only after the refresh has returned, never for a null tenant.
    onSwitched?.invoke()
}
