package com.alrezo.tornado.compose.console.agri.traceability.base

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

/**
 * 刷新
 */
private fun TraceBaseListRefresh(
    viewModel: TraceBaseViewModel,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
): suspend CoroutineScope.() -> Unit = {
    refreshData(viewModel, valid, refreshState, pageState, lazyListState)
}
