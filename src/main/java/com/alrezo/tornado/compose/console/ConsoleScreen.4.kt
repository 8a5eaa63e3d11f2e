/*
 * Drives the console home screen: it toggles edit mode and saves home permissions only when
 * needed, chooses between a login-wait view and a state layout, retries loading with the indicator
 * shown at once, and refreshes the main activity on each resume. The toggle and the retry both
 * launch suspend work on the caller's scope and share one LoadingState to show progress. The
 * lifecycle effect adds its observer only under MainActivity and removes it on dispose.
 */
package com.alrezo.tornado.compose.console

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.compose.helper.WaitLoginScreenForAgri
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.uiv2.fengViewModel
import com.zj.statelayout.PageStateData
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Leaves edit mode, saving the home permissions only when the local selection differs from the
// shared one; enters edit mode otherwise.
private fun consoleHomeScreenToggleEdit(
    model: ConsoleViewModel,
    scope: CoroutineScope,
    editState: State<Boolean>,
    loadingState: LoadingState,
) {
    if (consoleHomeScreenFlag(editState)) {
        if (model.localConsoleHomePerms.value != null) {
            // The ids are joined in list order, so the same permissions in a new order count as a
            // change. For example, [a, b] against [b, a] gives "a, b" and "b, a", which triggers a
            // save; a null shared list against a non-null local one also saves.
            val localIds = model.localConsoleHomePerms.value?.joinToString { it.id }
            val sharedIds = fengViewModel.consoleHomePerms.value?.joinToString { it.id }
            if (localIds != sharedIds) {
                scope.launch {
                    // The indicator stays on for the whole suspend save and is cleared only after
                    // saveHomePerms returns.
                    loadingState.show = true
                    model.saveHomePerms()
                    loadingState.show = false
                }
            } else {
                model.editHomeService.value = false
            }
        } else {
            model.editHomeService.value = false
        }
    } else {
        model.editHomeService.value = true
    }
}

@Composable
private fun consoleHomeScreenContent(
    loadingState: LoadingState,
    scope: CoroutineScope,
    refresh: suspend () -> Unit,
    userState: State<UserBean.Content?>,
    pageState: MutableState<PageStateData>,
    paddingValues: PaddingValues,
) {
    paddingValues.calculateTopPadding()
    val content = consoleHomeScreenContentState(userState)
    // Only a loaded user with ID 0 gets the login-wait view; null content falls through to the
    // state layout.
    if (content != null && content.userID == 0) {
        WaitLoginScreenForAgri(
            Modifier.padding(paddingValues).padding(horizontal = 20.dp).fillMaxWidth().height(220.dp),
            Modifier.fillMaxSize(),
        )
    } else {
        // Keying remember on these three inputs keeps the same retry lambda across recompositions
        // until one of them changes.
        val onRetry = remember(loadingState, scope, refresh) {
            { _: PageStateData -> consoleHomeScreenRefresh(loadingState, scope, refresh) }
        }
        DefaultStateLayout(
            Modifier.fillMaxSize(),
            consoleHomeScreenPageState(pageState),
            onRetry,
        ) { SecondPermissionScreen(Modifier.padding(paddingValues)) }
    }
}

// Shows the loading state immediately for the retry, restoring the usual delay afterwards.
private fun consoleHomeScreenRefresh(
    loadingState: LoadingState,
    scope: CoroutineScope,
    refresh: suspend () -> Unit,
) {
    // The current delay is kept so it can be restored once the refresh finishes.
    val delayShow = loadingState.delayShow
    loadingState.show = true
    loadingState.delayShow = Duration.ZERO
    scope.launch {
        refresh()
        // Only the delay is restored here; show is left as refresh() set it.
        loadingState.delayShow = delayShow
    }
}

/**
 * Captures topPadding once, when the effect is created, but reads both states when onResume fires,
 * so each resume passes the latest user and edit flag.
 */
private fun DisposableEffectScope.consoleHomeScreenObserverEffect(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    topPadding: Float,
    userState: State<UserBean.Content?>,
    editState: State<Boolean>,
): DisposableEffectResult {
    val observerForMainActivity = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            (context as MainActivity).refreshConsoleHome(topPadding, userState.value, editState.value)
        }
    }
    // The observer is only needed when hosted by the main activity.
    if (context is MainActivity) {
        lifecycleOwner.lifecycle.addObserver(observerForMainActivity)
    }
    return onDispose {
        // Removal runs even if the observer was never added, which the lifecycle treats as a
        // no-op.
        lifecycleOwner.lifecycle.removeObserver(observerForMainActivity)
    }
}
