/*
 * Sets the page back to 1, then calls loadTraceProducts with the same refresh, page, keyword, list
 * and load-more states it was given.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.zj.statelayout.PageStateData

internal suspend fun reloadTraceProductsAfterFilter(
    page: MutableIntState,
    viewModel: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    keyword: MutableState<String>,
    items: MutableState<List<Trace_product>>,
    canLoadMore: MutableState<Boolean>,
) {
    // The reset comes first because loadTraceProducts reads this page state, so earlier paging
    // does not carry over.
    page.intValue = 1
    loadTraceProducts(viewModel, refreshState, page, pageState, keyword, items, canLoadMore)
}
