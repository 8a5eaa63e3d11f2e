/*
 * Forwards a refresh of the task type screen to refreshData. It passes the view model, the
 * category and valid selections, the swipe refresh state, the page state and the list state
 * unchanged and in that order.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

/**
 * @Description: 刷新数据
 */
suspend fun refreshTaskTypeData(
    viewModel: TaskTypeViewModel,
    category: MutableState<SelectAllCategory>,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // Suspends until refreshData returns, so callers resume only after that call finishes.
    refreshData(viewModel, category, valid, refreshState, pageState, lazyListState)
}
