/*
 * Turns a swipe into a task reload: loadTasksOnSwipe passes its refresh state, view model, batch,
 * page state and tip flag straight to loadData.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.zj.statelayout.PageStateData

/**
 * Returns loadData's result, and a null batch reaches loadData unchanged.
 */
internal suspend fun loadTasksOnSwipe(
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
