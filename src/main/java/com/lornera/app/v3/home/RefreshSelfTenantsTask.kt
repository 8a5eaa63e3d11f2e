/*
 * Forwards to refreshSelfTenants with the same view model and loading state, adding nothing else.
 */
package com.lornera.app.v3.home

import com.lornera.app.v3.helper.LoadingState

suspend fun refreshSelfTenantsTask(
    viewModel: Home2025ViewModel,
    loadingState: LoadingState,
) {
    refreshSelfTenants(
        viewModel = viewModel,
        loadingState = loadingState
    )
}
