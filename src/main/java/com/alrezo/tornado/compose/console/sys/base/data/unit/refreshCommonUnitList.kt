/*
 * A suspending refresh entry point for the common unit list, passing the view model, category,
 * valid filter, refresh state, page state and list scroll state to refreshData.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal suspend fun refreshCommonUnitList(viewModel: CommonUnitViewModel, category: MutableState<SelectAllCategory?>, valid: MutableState<ValidModel>, refreshState: UltraSwipeRefreshState, pageState: MutableState<PageStateData>, lazyListState: LazyListState) {
    // The arguments are forwarded unchanged in declared order. Any refresh behaviour that only
    // this entry point needs must be added here.
    refreshData(viewModel, category, valid, refreshState, pageState, lazyListState)
}
