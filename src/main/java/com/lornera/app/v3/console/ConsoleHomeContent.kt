/*
 * Shows the console home body and hooks a lifecycle observer into a DisposableEffect.
 * ConsoleHomeContent reads the user state and shows either the login prompt or a
 * DefaultStateLayout around SecondPermissionScreen. The layout's page-state callback goes through
 * showAfterDelay. That helper marks the LoadingState as shown, takes its pending delay once and
 * launches hideLoadingAfter with the caller's suspend function in the given scope.
 * consoleHomeObserverEffect builds a MainActivityObserver from the context and two states,
 * attaches it to the owner's lifecycle for a MainActivity context, and detaches it when the effect
 * is disposed.
 */
package com.lornera.app.v3.console

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.WaitLoginScreenForAgri
import com.alrezo.tornado.uiv2.MainActivity
import com.zj.statelayout.PageStateData
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.alrezo.tornado.model.bean.UserBean
import com.lornera.app.http.model.api.console.Tenant

/**
 * pageData is accepted to match the layout callback but is not used here.
 */
private fun showAfterDelay(
    state: LoadingState,
    scope: CoroutineScope,
    function: suspend () -> Unit,
    pageData: PageStateData
) {
    // The pending delay is consumed once and then reset
    val delay = state.delayShow
    // The flag is set synchronously, so it is already true when this function returns, before the
    // launched coroutine runs.
    state.show = true

    // Resetting before the coroutine starts means a second call made before the first delay ends
    // gets Duration.ZERO and shows at once instead of waiting again.
    state.delayShow = Duration.ZERO

    // The local copy of the delay is passed, not the field that was just reset. Example: with
    // delayShow at 500 ms, this coroutine gets 500 ms even though the field is already zero.
    scope.launch {
        hideLoadingAfter(function, state, delay)
    }
}

@Composable
internal fun ConsoleHomeContent(
    state: LoadingState,
    scope: CoroutineScope,
    function: suspend () -> Unit,
    userState: State<UserBean.Content>,
    pageState: MutableState<PageStateData>,
    paddingValues: PaddingValues
) {
    paddingValues.calculateTopPadding()

    // Reading value during composition subscribes this composable to the user state, so a login or
    // logout recomposes it and switches branches.
    val user = userState.value
    when {
        // A userID of 0 is treated as not logged in, so the login prompt is shown instead of the
        // page layout.
        user.userID == 0 -> {
            WaitLoginScreenForAgri(
                Modifier.padding(paddingValues)
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(220.dp),
                Modifier.fillMaxSize()
            )
        }

        else -> {
            // Reading value here means a new PageStateData set on pageState recomposes the layout
            // with it.
            val pageData = pageState.value
            val modifier2 = Modifier.fillMaxSize()
            // Keyed on state, scope and function so the layout gets a stable callback across
            // recompositions and a new one only when one of these changes.
            val onPageState = remember(state, scope, function) {
                { pageData1: PageStateData ->
                    showAfterDelay(state, scope, function, pageData1)
                }
            }
            // SecondPermissionScreen fills the content slot and gets the scaffold padding itself,
            // while the layout is given the full-size modifier.
            DefaultStateLayout(
                modifier2,
                pageData,
                onPageState
            ) {
                SecondPermissionScreen(
                    Modifier.padding(paddingValues)
                )
            }
        }
    }
}

/**
 * Must run as the body of a DisposableEffect, since it needs that scope's onDispose. The returned
 * result is what the effect keeps for its disposal.
 */
internal fun DisposableEffectScope.consoleHomeObserverEffect(
    context: Context,
    activity: LifecycleOwner,
    percentage: Float,
    progress: State<UserBean.Content>,
    weatherVideoTime: State<List<Tenant>>
): DisposableEffectResult {
    // Built on every effect run, even when it will not be registered, so the same instance is used
    // for both add and remove.
    val observer = MainActivityObserver(context, percentage, progress, weatherVideoTime)
    // The observer is registered only when the context is a MainActivity; for any other context
    // the effect only sets up its disposal.
    if (context is MainActivity) {
        // The observer goes on the lifecycle of the given owner, not of the context. These are
        // separate parameters and need not be the same object.
        activity.lifecycle.addObserver(observer)
    }

    // removeObserver runs even when the observer was never added because context was not a
    // MainActivity; the lifecycle treats removing an absent observer as a no-op.
    return onDispose {
        activity.lifecycle.removeObserver(observer)
    }

}
