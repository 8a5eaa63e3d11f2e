/*
 * Wraps loadMore in a suspending entry point for paging in further trace codes, and adds no logic
 * of its own.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.trace.Trace_code
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

suspend fun loadMoreTraceCodes(
    refreshState: UltraSwipeRefreshState,
    model: TraceCodesViewModel,
    hasMore: State<Boolean>,
    valid: MutableState<ValidModel?>,
    pageState: MutableState<PageStateData>,
    list: State<List<Trace_code>>
) {
    // The arguments pass through unchanged and in the same order, so any change to the parameters
    // must match loadMore's signature.
    loadMore(refreshState, model, hasMore, valid, pageState, list)
}
