/*
 * Turns a refresh request into a task reload: loadTasksOnRefresh hands all five of its arguments,
 * unchanged and by name, to the shared loadData.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.zj.statelayout.PageStateData

/**
 * Has the same result as loadData, so refreshing and pulling load tasks in the same way.
 */
internal suspend fun loadTasksOnRefresh(
    refreshState: UltraSwipeRefreshState,
    viewModel: TraceDataViewModel,
    batch: Trace_batch?,
    pageState: MutableState<PageStateData>,
    showTip: MutableState<Boolean>
) = loadData(
    refreshState = refreshState,
    viewModel = viewModel,
    batch = batch,
    pageState = pageState,
    showTip = showTip
)
