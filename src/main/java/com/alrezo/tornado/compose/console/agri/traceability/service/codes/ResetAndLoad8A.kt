/*
 * Resets the shared page counter to the first page, then calls loadData with it and the same
 * keyword, list, paging and refresh states.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.zj.statelayout.PageStateData

internal suspend fun resetAndLoad8A(page: MutableIntState, model: TraceCodeEditViewModel, refreshState: UltraSwipeRefreshState, pageState: MutableState<PageStateData>, keyword: MutableState<String>, list: MutableState<List<Trace_batch>>, hasMore: MutableState<Boolean>) {
    // The counter is reset before loading, so the load starts from page 1 however far earlier
    // loads had advanced it.
    page.intValue = 1
    loadData(
        model,
        refreshState,
        page,
        pageState,
        keyword,
        list,
        hasMore,
    )
}
