/*
 * Keeps the home screen's console overviews and main-activity observer in step with the screen.
 * One function fills the overviews held in the shared fengViewModel, first from the
 * ConsoleRepository cache and then from the view model's farm overview request. The other
 * registers a lifecycle observer while a DisposableEffect is active, and only when the context is
 * the MainActivity. Its dispose handler removes that observer again.
 */
package com.lornera.app.v3.console.home

import com.lornera.app.http.model.api.console.Tenant

import com.alrezo.tornado.model.bean.UserBean

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.model.api.agri.UserFarmOverview
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.ConsoleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shows the cached console overviews right away, then replaces them with the fetched farm overview.
internal fun refreshFarmOverview(scope: CoroutineScope, viewModel: Home2025ViewModel) {
    fengViewModel.consoleOverviews.value = ConsoleRepository.consoleOverviews
    scope.launch {
        // A failed fetch leaves the cached overviews shown; a successful null overview clears
        // them.
        viewModel.farmOverview().onSuccess { overview: UserFarmOverview? ->
            fengViewModel.consoleOverviews.value = overview?.overviews
        }
    }
}

/**
 * Meant to be the body of a DisposableEffect, which supplies onDispose and keeps the returned
 * result for cleanup. The observer is given the State objects rather than their values, so its
 * callbacks can read values that are current when they run.
 */
internal fun DisposableEffectScope.observeMainActivity(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    weatherHeight: Float,
    isExpandedState: State<UserBean.Content>,
    rainRiskExpandedState: State<List<Tenant>?>
): DisposableEffectResult {
    val observer = HomeScreenMainActivityObserver(
        context,
        weatherHeight,
        isExpandedState,
        rainRiskExpandedState
    )
    // Other contexts get no lifecycle callbacks, though the observer is still built.
    if (context is MainActivity) {
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    // Removal runs even when the observer was never added, since Lifecycle ignores an unknown
    // observer; this keeps the lifecycle from holding the observer after the effect leaves
    // composition.
    return onDispose {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

private class ObserverForMainActivity(
    private val context: Context,
    private val weatherHeight: Float,
    private val isExpandedState: State<Boolean>,
    private val rainRiskExpandedState: State<Boolean>
) : DefaultLifecycleObserver
