/*
 * Returns paging to page 1 and reloads trace products through loadTraceProducts, forwarding the
 * view model and all shared states unchanged.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.zj.statelayout.PageStateData

internal suspend fun reloadTraceProductsFromMenu(
    page: MutableIntState,
    viewModel: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    keyword: MutableState<String>,
    items: MutableState<List<Trace_product>>,
    canLoadMore: MutableState<Boolean>,
) {
    // loadTraceProducts receives this same page state, so setting 1 here drops any page count left
    // from earlier loading.
    page.intValue = 1
    loadTraceProducts(viewModel, refreshState, page, pageState, keyword, items, canLoadMore)
}
