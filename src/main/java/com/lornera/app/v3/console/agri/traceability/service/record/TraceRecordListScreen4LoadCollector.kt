/*
 * Acts as a flow collector that starts a data reload for every Int it receives, whatever its
 * value, passing loadData the view model together with the loading, year and month picker, and
 * pull-to-refresh states it holds.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.LoadingState
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import kotlinx.coroutines.flow.FlowCollector

private class TraceRecordListScreen4LoadCollector(
  private val viewModel: TraceRecordViewModel,
  private val loadingState: LoadingState,
  private val stateYear: FWheelPickerState,
  private val stateMonth: FWheelPickerState,
  private val refreshState: UltraSwipeRefreshState
) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    loadData(
      viewModel,
      loadingState,
      stateYear,
      stateMonth,
      refreshState
    )
  }
}
