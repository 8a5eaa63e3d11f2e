/*
 * Refreshes the batch list again by passing all arguments unchanged to refreshData. This is the
 * same call refreshTraceBatchList makes, so both entry points behave the same.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

//再次刷新批次列表
suspend fun refreshTraceBatchListAgain(
	viewModel: TraceBatchViewModel,
	valid: MutableState<ValidModel>,
	refreshState: UltraSwipeRefreshState,
	pageState: MutableState<PageStateData>,
	lazyListState: LazyListState
){
	refreshData(viewModel, valid, refreshState, pageState, lazyListState)
}
