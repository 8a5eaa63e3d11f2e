/*
 * Resets the shared page counter to one, then hands it with the keyword, list, paging and refresh
 * states to loadData.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.zj.statelayout.PageStateData

internal suspend fun resetAndLoad9(page: MutableIntState, model: TraceCodeEditViewModel, refreshState: UltraSwipeRefreshState, pageState: MutableState<PageStateData>, keyword: MutableState<String>, list: MutableState<List<Trace_batch>>, hasMore: MutableState<Boolean>) {
    // The page is reset before loading, so loadData starts over from page 1 instead of the page
    // the counter had reached.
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
