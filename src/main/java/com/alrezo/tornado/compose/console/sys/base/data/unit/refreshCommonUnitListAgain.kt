/*
 * A second refresh entry point whose body is the same refreshData call as refreshCommonUnitList,
 * with the same parameters in the same order.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal suspend fun refreshCommonUnitListAgain(viewModel: CommonUnitViewModel, category: MutableState<SelectAllCategory?>, valid: MutableState<ValidModel>, refreshState: UltraSwipeRefreshState, pageState: MutableState<PageStateData>, lazyListState: LazyListState) {
    // Nothing here differs from the other refresh entry points. Any behaviour that only this call
    // needs would have to be added before this line.
    refreshData(viewModel, category, valid, refreshState, pageState, lazyListState)
}
