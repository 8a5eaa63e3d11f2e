/*
 * Moves the shared page counter forward by one and reloads through loadData, passing the same
 * keyword, list, hasMore and pageState holders that the refresh functions use.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.bean.SearchDataBean
import com.zj.statelayout.PageStateData

internal suspend fun loadMore(
    page: MutableIntState,
    viewModel: TraceBaseEditViewModel,
    refreshState: UltraSwipeRefreshState,
    keyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    list: MutableState<List<SearchDataBean.MerchantData>?>,
    hasMore: MutableState<Boolean>
) {
    // Incremented before the call so loadData receives the new page in the holder, e.g. page 2
    // becomes 3.
    page.intValue++
    loadData(viewModel, refreshState, keyword, page, pageState, list, hasMore)
}
