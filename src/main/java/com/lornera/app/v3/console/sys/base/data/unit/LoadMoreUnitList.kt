package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

/*
 * 加载更多
 */
suspend fun loadMoreUnitList(
    refreshState: UltraSwipeRefreshState,
    viewModel: CommonUnitViewModel,
    hasMore: State<Boolean>,
    category: MutableState<SelectAllCategory>,
    valid: MutableState<ValidModel>,
    pageState: MutableState<PageStateData>,
    list: State<List<Common_unit>>
) = commonUnitListScreenLoadMore(
    refreshState = refreshState,
    viewModel = viewModel,
    hasMore = hasMore,
    category = category,
    valid = valid,
    pageState = pageState,
    list = list
)
