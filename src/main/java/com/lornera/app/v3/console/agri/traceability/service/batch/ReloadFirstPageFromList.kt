/*
 * Resets the shared page counter to 1 and reruns loadData with the same arguments, so a reload
 * starts from the first page whatever page was reached before.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.zj.statelayout.PageStateData

suspend fun loadFirstPageFromList(
    page: MutableIntState,
    varietyId: Int?,
    viewModel: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    keyword: MutableState<String>,
    list: MutableState<List<Agri_batch>>,
    hasMore: MutableState<Boolean>
) {
    // This is set before loadData reads the holder; for example, a counter at 5 goes back to 1
    // instead of advancing.
    page.intValue = 1
    loadData(varietyId, viewModel, refreshState, page, pageState, keyword, list, hasMore)
}
