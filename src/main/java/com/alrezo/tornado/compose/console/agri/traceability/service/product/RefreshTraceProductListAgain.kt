/*
 * Same forwarding as refreshTraceProductList: view model, validity holder, swipe-refresh state,
 * page state holder and list state go unchanged to refreshData, so both entry points behave alike
 * unless one is edited.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

suspend fun refreshTraceProductListAgain(
    viewModel: TraceProductViewModel,
    validDelegate: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageStateDelegate: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    refreshData(viewModel, validDelegate, refreshState, pageStateDelegate, lazyListState)
}
