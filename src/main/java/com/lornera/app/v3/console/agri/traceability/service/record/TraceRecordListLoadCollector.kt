package com.lornera.app.v3.console.agri.traceability.service.record

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.LoadingState
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reloads on every emitted value; the value itself is ignored, so the year and month come from the
 * wheel picker states when loading.
 */
private class TraceRecordListLoadCollector(
   private val viewModel: TraceRecordViewModel,
   private val loadingState: LoadingState,
   private val stateYear: FWheelPickerState,
   private val stateMonth: FWheelPickerState,
   private val refreshState: UltraSwipeRefreshState,
) : FlowCollector<Int> {
   /**
    * Suspends until loadData returns, so the upstream flow waits and emissions are handled one at
    * a time.
    */
   override suspend fun emit(value: Int) {
      loadData(
         viewModel = viewModel,
         loadingState = loadingState,
         stateYear = stateYear,
         stateMonth = stateMonth,
         refreshState = refreshState,
      )
   }
}
