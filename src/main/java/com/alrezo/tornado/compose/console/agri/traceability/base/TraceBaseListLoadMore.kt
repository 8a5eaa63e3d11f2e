package com.alrezo.tornado.compose.console.agri.traceability.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.trace.Trace_base
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

/**
 * 加载更多
 */
private fun TraceBaseListLoadMore(
    refreshState: UltraSwipeRefreshState,
    viewModel: TraceBaseViewModel,
    hasMore: State<Boolean>,
    valid: MutableState<ValidModel>,
    pageState: MutableState<PageStateData>,
    list: State<List<Trace_base>>
): suspend CoroutineScope.() -> Unit = {
    loadMore(refreshState, viewModel, hasMore, valid, pageState, list)
}
