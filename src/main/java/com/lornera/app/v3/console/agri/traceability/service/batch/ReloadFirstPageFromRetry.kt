/*
 * Puts the shared page counter back to 1 and calls loadData with the same state holders, so
 * loadFirstPageFromRetry always requests the first page again rather than a later one.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.farm.batch.Agri_batch
import com.zj.statelayout.PageStateData

suspend fun loadFirstPageFromRetry(
    page: MutableIntState,
    varietyId: Int?,
    viewModel: TraceBatchEditViewModel,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    keyword: MutableState<String>,
    list: MutableState<List<Agri_batch>>,
    hasMore: MutableState<Boolean>
) {
    // This reset comes before the load, because loadData reads the holder; for example, a counter
    // left at 4 becomes 1.
    page.intValue = 1
    loadData(varietyId, viewModel, refreshState, page, pageState, keyword, list, hasMore)
}
