/*
 * Turns on the pull-to-refresh indicator first, then reloads the batch list through refreshData
 * and passes the same refreshState along.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

//显示下拉刷新动画&刷新批次列表
suspend fun showRefreshAndRefreshTraceBatchList(
	refreshState: UltraSwipeRefreshState,
	viewModel: TraceBatchViewModel,
	valid: MutableState<ValidModel>,
	pageState: MutableState<PageStateData>,
	lazyListState: LazyListState
){
	// This is set before the suspending call so the indicator is showing while the data loads.
	refreshState.isRefreshing = true    //显示刷新控件
	//刷新数据
	refreshData(viewModel, valid, refreshState, pageState, lazyListState)
}
