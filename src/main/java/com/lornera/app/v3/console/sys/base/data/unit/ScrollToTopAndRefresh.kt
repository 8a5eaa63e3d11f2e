/*
 * Jumps the list to its first item without animation, then runs the shared refresh with the same
 * state holders, so reloaded data is viewed from the top.
 */
package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

/** 滚动到首行并执行刷新 */
internal suspend fun scrollToTopAndRefresh(
    lazyListState: LazyListState,
    viewModel: CommonUnitViewModel,
    category: MutableState<SelectAllCategory>,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
) {
    // scrollToItem suspends until the jump completes, so the refresh below only starts once the
    // list sits at index 0.
    lazyListState.scrollToItem(0)
    refreshData(viewModel, category, valid, refreshState, pageState, lazyListState)
}
