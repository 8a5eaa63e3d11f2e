/*
 * A retry refresh entry point whose body is the same refreshData call as refreshCommonUnitList,
 * with the same view model, filters, refresh state and scroll state.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal suspend fun refreshCommonUnitListRetry(viewModel: CommonUnitViewModel, category: MutableState<SelectAllCategory?>, valid: MutableState<ValidModel>, refreshState: UltraSwipeRefreshState, pageState: MutableState<PageStateData>, lazyListState: LazyListState) {
    // The arguments pass straight through. A retry therefore repeats a plain refresh unless
    // different handling is added here.
    refreshData(viewModel, category, valid, refreshState, pageState, lazyListState)
}
