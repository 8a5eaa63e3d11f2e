/*
 * Hands a list refresh to refreshData, passing every parameter through as it was received. Any
 * state change comes from refreshData and the objects passed in, not from this function.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

/**
 * @Description: 刷新列表，
 */
suspend fun refreshTaskTypeDataThird(
    viewModel: TaskTypeViewModel,
    category: MutableState<SelectAllCategory>,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) {
    // lazyListState is passed last here, unlike scrollToTopAndRefresh, which takes it as its first
    // parameter.
    refreshData(viewModel, category, valid, refreshState, pageState, lazyListState)
}
