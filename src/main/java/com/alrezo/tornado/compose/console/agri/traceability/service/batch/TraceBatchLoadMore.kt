/*
 * Loads the next part of the trace batch list by forwarding every argument, unchanged and in the
 * same order, to the shared loadMore routine.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal suspend fun traceBatchLoadMore(
    refreshState: UltraSwipeRefreshState,
    viewModel: TraceBatchViewModel,
    hasMore: State<Boolean>,
    valid: MutableState<ValidModel>,
    pageState: MutableState<PageStateData>,
    list: State<List<Trace_batch>>
) {
    // hasMore and list arrive read-only, while valid and pageState are passed as MutableState, so
    // loadMore is able to write them.
    loadMore(
        refreshState,
        viewModel,
        hasMore,
        valid,
        pageState,
        list,
    )
}
