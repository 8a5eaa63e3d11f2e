/*
 * Runs the task fetch for the farm task page. TasksScreenLambda15_0 launches it in a given scope
 * for retries, while TasksScreenLoadData does the work in the caller's coroutine. The load shows
 * the refresh indicator, asks the view model for the batch's available tasks, sets the page state
 * and stores the tasks in the model. When tasks came back, it then raises the loading flag for one
 * second.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

// Loads the available tasks for a trace batch and updates the page and loading states.
internal fun TasksScreenLambda15_0(
    scope: CoroutineScope,
    state: UltraSwipeRefreshState,
    model: TraceDataViewModel,
    traceBatch: Trace_batch,
    pageState: MutableState<PageStateData>,
    loadingState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") it: PageStateData
) {
    // Launched so the caller returns at once; the page-state argument is ignored.
    scope.launch { TasksScreenLoadData(state, model, traceBatch, pageState, loadingState) }
}

/**
 * Suspends until the fetch and, for a non-empty result, the one-second flag have both finished, so
 * a caller that awaits it sees the final states.
 */
internal suspend fun TasksScreenLoadData(
    state: UltraSwipeRefreshState,
    model: TraceDataViewModel,
    traceBatch: Trace_batch,
    pageState: MutableState<com.zj.statelayout.PageStateData>,
    loadingState: MutableState<Boolean>
) {

	// Set before the request, so the indicator shows on the first load as well as on a pull to
	// refresh.
	state.isRefreshing = true
	val res = model.traceManageAvailableTasks(traceBatch.id)
	// Cleared before the result is checked, so both outcomes end the refresh indicator.
	state.isRefreshing = false
	if (!res.isSuccess) {
		// The message may be null when the failure carries none.
		pageState.value = obtain(com.zj.statelayout.PageState.ERROR, StateData.defaultErrorData(res.exceptionOrNull()?.message))
	}
	if (res.isSuccess) {
		// getOrThrow does not throw here because isSuccess was just checked; the value itself may
		// still be null.
		val tasks = res.getOrThrow()
		// Null and empty lists both show EMPTY; any other list shows CONTENT.
		pageState.value = obtain(if (!tasks.isNullOrEmpty()) com.zj.statelayout.PageState.CONTENT else com.zj.statelayout.PageState.EMPTY)
		// Stored even when null or empty, replacing earlier tasks.
		model.availableTasks.value = tasks
		// Show the loading state for one second when tasks are available
		if (!tasks.isNullOrEmpty()) {
			loadingState.value = true
			delay(1.seconds)
			loadingState.value = false
		}
	}
}
