/*
 * Wraps a call to tasksScreenLoadData as a suspend function object taking a coroutine scope, so it
 * can be passed wherever a suspend (CoroutineScope) -> Unit is expected. The constructor captures
 * the refresh state, view model, batch and Compose state holders, and invoke forwards them
 * unchanged on every run.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.trace.SimpleAgriTask
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.zj.statelayout.PageStateData

import kotlinx.coroutines.CoroutineScope

class TasksScreenLoadDataThree(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: TraceDataViewModel,
    private val batch: Trace_batch,
    private val pageState: MutableState<PageStateData>,
    private val version: State<TraceVersion>,
    private val availableTasks: State<List<SimpleAgriTask>>,
    private val showTip: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The State objects are passed as holders rather than their values, so the call can read
     * whatever they contain when it runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        tasksScreenLoadData(
            refreshState = refreshState,
            viewModel = viewModel,
            batch = batch,
            pageState = pageState,
            version = version,
            availableTasks = availableTasks,
            showTip = showTip
        )
    }
}
