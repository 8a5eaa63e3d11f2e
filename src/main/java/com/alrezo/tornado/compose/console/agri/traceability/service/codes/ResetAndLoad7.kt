/*
 * Rewinds the shared page counter to the first page, then passes it with the keyword, list, paging
 * and refresh states to loadData.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.zj.statelayout.PageStateData

internal suspend fun resetAndLoad7(page: MutableIntState, model: TraceCodeEditViewModel, refreshState: UltraSwipeRefreshState, pageState: MutableState<PageStateData>, keyword: MutableState<String>, list: MutableState<List<Trace_batch>>, hasMore: MutableState<Boolean>) {
    // The counter is set before loadData runs, so a user who had reached page 5 loads page 1
    // again.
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
