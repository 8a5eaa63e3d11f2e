/*
 * Resets paging and reloads trace products, handing the shared refresh, page, keyword, list and
 * load-more states to loadTraceProducts.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.zj.statelayout.PageStateData

internal suspend fun reloadTraceProducts(
    page: MutableIntState,
    viewModel: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    keyword: MutableState<String>,
    items: MutableState<List<Trace_product>>,
    canLoadMore: MutableState<Boolean>,
) {
    // loadTraceProducts gets this same page state, so it sees 1 rather than any page reached by
    // earlier loading.
    page.intValue = 1
    loadTraceProducts(viewModel, refreshState, page, pageState, keyword, items, canLoadMore)
}
