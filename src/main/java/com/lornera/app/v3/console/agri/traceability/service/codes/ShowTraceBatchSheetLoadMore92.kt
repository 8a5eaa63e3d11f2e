/*
 * Moves a shared page counter forward by one, then starts the trace batch sheet load with the
 * caller's Compose state holders.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.zj.statelayout.PageStateData

import kotlinx.coroutines.CoroutineScope

internal class ShowTraceBatchSheetLoadMore92(
  private val page: MutableIntState,
  private val viewModel: TraceCodeEditViewModel,
  private val refreshState: UltraSwipeRefreshState,
  private val pageState: MutableState<PageStateData>,
  private val keyword: MutableState<String>,
  private val list: MutableState<List<Trace_batch>>,
  private val hasMore: MutableState<Boolean>,
) : suspend CoroutineScope.() -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    val current = traceBatchSheetPageOf(page)
    // Written before the load call, so the load is handed the advanced page: a counter at 3 is set
    // to 4, then loaded.
    setTraceBatchSheetPage(page, current + 1)
    loadTraceBatchSheetData(viewModel, refreshState, page, pageState, keyword, list, hasMore)
  }
}
