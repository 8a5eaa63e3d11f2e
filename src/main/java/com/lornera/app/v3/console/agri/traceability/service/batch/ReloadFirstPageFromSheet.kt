/*
 * Returns the shared page counter to 1 and runs loadData with the same arguments, so
 * loadFirstPageFromSheet begins again at the first page regardless of earlier paging.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.zj.statelayout.PageStateData

suspend fun loadFirstPageFromSheet(
    page: MutableIntState,
    varietyId: Int?,
    viewModel: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    keyword: MutableState<String>,
    list: MutableState<List<Agri_batch>>,
    hasMore: MutableState<Boolean>
) {
    // This is assigned before the call so loadData sees page 1; for example, a counter at 2 is
    // reset rather than incremented.
    page.intValue = 1
    loadData(varietyId, viewModel, refreshState, page, pageState, keyword, list, hasMore)
}
