/*
 * A suspending load-more entry point for the common unit list, passing the swipe-refresh state,
 * view model, more flag, category, valid filter, page state and list to loadMore.
 */
package com.alrezo.tornado.compose.console.sys.base.data.unit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.sys.Common_unit
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal suspend fun loadMoreCommonUnitList(
    refreshState: UltraSwipeRefreshState,
    viewModel: CommonUnitViewModel,
    hasMore: State<Boolean>,
    category: MutableState<SelectAllCategory?>,
    valid: MutableState<ValidModel>,
    pageState: MutableState<PageStateData>,
    list: State<List<Common_unit>>
) {
    // The arguments go through in declared order and are not read here, so paging rules belong in
    // loadMore.
    loadMore(refreshState, viewModel, hasMore, category, valid, pageState, list)
}
