/*
 * Starts trace product loading over from the beginning. Its fields are the page counter, refresh
 * state, page state, keyword, product list and has-more flag, all shared with
 * loadTraceProductData. Each invocation puts the counter back to page 1 before delegating to that
 * function.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.trace.Trace_product
import com.zj.statelayout.PageStateData

import kotlinx.coroutines.CoroutineScope

/**
 * As a subtype of suspend (CoroutineScope) -> Unit, an instance can be supplied directly wherever
 * a suspend block over a coroutine scope is accepted.
 */
internal class TraceProductSheetLoad4(
    private val page: MutableIntState,
    private val viewModel: TraceBatchEditViewModel,
    private val refreshState: UltraSwipeRefreshState,
    private val pageState: MutableState<PageStateData>,
    private val keyword: MutableState<String>,
    private val list: MutableState<List<Trace_product>>,
    private val hasMore: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Resetting the counter here means the load that follows starts at page 1 no matter which
        // page was reached earlier.
        page.intValue = 1
        loadTraceProductData(
            viewModel = viewModel,
            ultraSwipeRefreshState = refreshState,
            page = page,
            pageState = pageState,
            keyword = keyword,
            list = list,
            hasMore = hasMore,
        )
    }
}
