/*
 * Reloads the signed-in user's tenant list and pairs that reload with alert and loading-state
 * handling. homeFeatureRefreshSelfTenants is the shared step: it awaits consoleSelfTenants and, on
 * success, passes the result to FengViewModel.flushTenantData. The two private helpers change
 * dialog or loading state synchronously and then launch the reload in the given scope.
 * homeFeature7 restores the saved delayShow afterwards.
 */
package com.lornera.app.v3.console.home

import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.uiv2.FengViewModel
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reloads the current user's tenants and hands them to FengViewModel; hides the loading state either way.
suspend fun homeFeatureRefreshSelfTenants(model: Home2025ViewModel, state: LoadingState) {
    // Exactly one of the two checks below holds for a Result, so every path that returns a Result
    // hides the loading state.
    val consoleSelfTenantsResult = model.consoleSelfTenants()
    if (consoleSelfTenantsResult.isFailure) {
        state.show = false
    }
    if (consoleSelfTenantsResult.isSuccess) {
        // isSuccess was checked just above, so getOrThrow returns the value here and never throws.
        val tenantInfo = consoleSelfTenantsResult.getOrThrow()
        // The loading state is hidden before the tenant data is flushed.
        state.show = false
        FengViewModel.flushTenantData(tenantInfo)
    }
}

/**
 * launch returns at once, so the caller gets no signal when the reload finishes.
 */
private fun homeFeatureLambda74(
    showAlert: CommonShowState,
    coroutineScope: CoroutineScope,
    model: Home2025ViewModel,
    loadingState: LoadingState
) {
    // The alert is hidden synchronously, before the launched work starts, without waiting for
    // homeFeature2.
    showAlert.show = false
    coroutineScope.launch {
        homeFeatureRefreshSelfTenants(model, loadingState)
    }
}
private fun homeFeatureLambda94(
    loadingState: LoadingState,
    coroutineScope: CoroutineScope,
    model: Home2025ViewModel,
    clearAlert: CommonShowState,
    logoutAlert: CommonShowState
) {
    // Show the loading state at once; the original delay is passed on to the launched work.
    val duration = loadingState.delayShow
    // Until homeFeature7 restores it, every other user of this loadingState also sees a zero
    // delay.
    loadingState.delayShow = Duration.ZERO
    loadingState.show = true
    // The launched work receives the saved delay, not the zero now stored in loadingState.
    coroutineScope.launch {
        homeFeature7(model, loadingState, duration, clearAlert, logoutAlert)
    }
}

// Reloads the tenants, then restores the loading delay and closes both alerts.
private suspend fun homeFeature7(
    model: Home2025ViewModel,
    loadingState: LoadingState,
    duration: Duration,
    clearAlert: CommonShowState,
    logoutAlert: CommonShowState
) {
    homeFeatureRefreshSelfTenants(model, loadingState)
    // Reached only after the reload returns. If the coroutine is cancelled first, delayShow stays
    // at zero and both alerts keep their current state.
    loadingState.delayShow = duration
    clearAlert.show = false
    logoutAlert.show = false
}
