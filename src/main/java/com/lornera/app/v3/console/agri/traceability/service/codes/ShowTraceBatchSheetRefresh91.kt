/*
 * Returns the shared page counter to 1, then starts the trace batch sheet load using the caller's
 * Compose state holders without change.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.zj.statelayout.PageStateData

import kotlinx.coroutines.CoroutineScope

internal class ShowTraceBatchSheetRefresh91(
  private val page: MutableIntState,
  private val viewModel: TraceCodeEditViewModel,
  private val refreshState: UltraSwipeRefreshState,
  private val pageState: MutableState<PageStateData>,
  private val keyword: MutableState<String>,
  private val list: MutableState<List<Trace_batch>>,
  private val hasMore: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // Because the reset runs first, the load is handed page 1; if the counter was at 2, it becomes
    // 1 before loading.
    setTraceBatchSheetPage(page, 1)
    loadTraceBatchSheetData(viewModel, refreshState, page, pageState, keyword, list, hasMore)
  }
}
