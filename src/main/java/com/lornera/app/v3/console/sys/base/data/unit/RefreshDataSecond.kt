package com.lornera.app.v3.console.sys.base.data.unit

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

/** 刷新列表数据 */
internal suspend fun refreshDataSecond(
    viewModel: CommonUnitViewModel,
    category: MutableState<SelectAllCategory>,
    valid: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    lazyListState: LazyListState
) = refreshData(viewModel, category, valid, refreshState, pageState, lazyListState)
