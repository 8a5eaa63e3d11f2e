/*
 * Advances the shared page counter by one, then passes it with the other list state to loadData,
 * which performs the actual request.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.zj.statelayout.PageStateData

suspend fun loadNextPage(
    page: MutableIntState,
    varietyId: Int?,
    viewModel: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    keyword: MutableState<String>,
    list: MutableState<List<Agri_batch>>,
    hasMore: MutableState<Boolean>
) {
    // This must run before loadData, which receives this same holder; for example, a counter at 3
    // is read there as 4.
    page.intValue = page.intValue + 1
    loadData(varietyId, viewModel, refreshState, page, pageState, keyword, list, hasMore)
}
