/*
 * Jumps the list to its first item, then runs refreshData with the same list state. The refresh
 * therefore starts with the list already at the top.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

/**
 * @Description: 滚动到顶部并刷新数据，
 */
suspend fun scrollToTopAndRefresh(
    lazyListState: LazyListState,
    viewModel: TaskTypeViewModel,
    category: MutableState<SelectAllCategory>,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>
) {
    // scrollToItem jumps to index 0 without animation and suspends until the jump is done, so
    // refreshData begins only afterwards.
    lazyListState.scrollToItem(0)
    // 刷新数据
    refreshData(
        viewModel,
        category,
        valid,
        refreshState,
        pageState,
        lazyListState
    )
}
