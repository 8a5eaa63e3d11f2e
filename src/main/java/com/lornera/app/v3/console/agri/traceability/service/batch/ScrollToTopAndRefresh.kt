package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

//滚动到顶部并刷新
suspend fun scrollToTopAndRefresh(
	lazyListState: LazyListState,
	viewModel: TraceBatchViewModel,
	valid: MutableState<ValidModel>,
	refreshState: UltraSwipeRefreshState,
	pageState: MutableState<PageStateData>,
) {
	//滚动到顶部
	lazyListState.scrollToItem(0,0)
	//刷新
	refreshData(viewModel, valid, refreshState, pageState, lazyListState)
}
