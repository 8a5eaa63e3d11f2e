/*
 * Holds everything loadMore needs so that paging can be started later as one object, for example
 * from a coroutine.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal class LoadMoreTask(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: TraceProductViewModel,
    private val hasMore: State<Boolean>,
    private val valid: MutableState<ValidModel>,
    private val pageState: MutableState<PageStateData>,
    private val list: State<List<Trace_product>>
) {
    /**
     * All six stored values go to loadMore unchanged and in the same order, so the state objects
     * loadMore updates are the ones the caller passed in.
     */
    suspend fun run() {
        loadMore(refreshState, viewModel, hasMore, valid, pageState, list)
    }
}
