/*
 * Advances the shared page counter by one, then hands it with the keyword, list, paging and
 * refresh states to loadData to fetch the following page.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.zj.statelayout.PageStateData

internal suspend fun nextPageLoad9(page: MutableIntState, model: TraceCodeEditViewModel, refreshState: UltraSwipeRefreshState, pageState: MutableState<PageStateData>, keyword: MutableState<String>, list: MutableState<List<Trace_batch>>, hasMore: MutableState<Boolean>) {
    val nextPage = page.intValue + 1
    // The counter is written before loadData runs, so the load works with the new number: if the
    // user is on page 3, it becomes 4.
    page.intValue = nextPage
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
