/*
 * Runs the tasks screen's refresh load, forwarding the swipe-refresh state, view model, batch,
 * page state, task list and tip flag unchanged to tasksScreenLoadData.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.trace.SimpleAgriTask
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.zj.statelayout.PageStateData

internal suspend fun loadTasksRefresh(
    refreshState: UltraSwipeRefreshState,
    model: TraceDataViewModel,
    traceBatch: Trace_batch,
    pageState: MutableState<PageStateData>,
    list: State<List<SimpleAgriTask>>,
    showTip: MutableState<Boolean>
) {
    // The call is identical to the first-load and retry versions, so changing tasksScreenLoadData
    // changes all three loads alike.
    tasksScreenLoadData(
        refreshState = refreshState,
        model = model,
        traceBatch = traceBatch,
        pageStateData = pageState,
        list = list,
        showTip = showTip
    )
}
