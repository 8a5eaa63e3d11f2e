/*
 * Refreshes the trace batch list by passing every argument unchanged to refreshData. It does no
 * work of its own, so any change in refresh behaviour belongs in refreshData.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

//刷新批次列表
suspend fun refreshTraceBatchList(
	viewModel: TraceBatchViewModel,
	valid: MutableState<ValidModel>,
	refreshState: UltraSwipeRefreshState,
	pageState: MutableState<PageStateData>,
	lazyListState: LazyListState
){
	refreshData(viewModel, valid, refreshState, pageState, lazyListState)
}
