/*
 * Puts the page counter back to 1 and reloads through loadData, using the same keyword, list,
 * hasMore and pageState holders that loadMore moves forward.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.bean.SearchDataBean
import com.zj.statelayout.PageStateData

internal suspend fun refreshB(
    page: MutableIntState,
    viewModel: TraceBaseEditViewModel,
    refreshState: UltraSwipeRefreshState,
    keyword: MutableState<String>,
    pageState: MutableState<PageStateData>,
    list: MutableState<List<SearchDataBean.MerchantData>?>,
    hasMore: MutableState<Boolean>
) {
    // Reset first so loadData starts over, e.g. a refresh after page 3 requests page 1 instead of
    // page 4.
    page.intValue = 1
    loadData(viewModel, refreshState, keyword, page, pageState, list, hasMore)
}
