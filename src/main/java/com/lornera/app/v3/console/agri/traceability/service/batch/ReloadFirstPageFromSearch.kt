/*
 * Sets the shared page counter to 1, then hands every state holder unchanged to loadData, so
 * loadFirstPageFromSearch restarts paging from the first page on each call.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.zj.statelayout.PageStateData

suspend fun loadFirstPageFromSearch(
    page: MutableIntState,
    varietyId: Int?,
    viewModel: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    keyword: MutableState<String>,
    list: MutableState<List<Agri_batch>>,
    hasMore: MutableState<Boolean>
) {
    // This must precede loadData, which takes this holder; for example, a counter at 6 is read
    // there as 1.
    page.intValue = 1
    loadData(varietyId, viewModel, refreshState, page, pageState, keyword, list, hasMore)
}
