package com.lornera.app.v3.console.agri.traceability.service.record

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.LoadingState
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope

/**
 * Bundles the screen states so a refresh can be triggered from a coroutine with one call.
 */
private class TraceRecordListRefreshAction(
   private val viewModel: TraceRecordViewModel,
   private val pageState: MutableState<PageStateData>,
   private val pickProduct: State<Trace_product?>,
   private val loadingState: LoadingState,
   private val stateYear: FWheelPickerState,
   private val stateMonth: FWheelPickerState,
   private val refreshState: UltraSwipeRefreshState,
) {
   /**
    * The scope argument is not used; refreshData runs in the caller's coroutine and this call
    * suspends until it finishes.
    */
   suspend operator fun invoke(scope: CoroutineScope) {
      refreshData(
         viewModel = viewModel,
         pageState = pageState,
         pickProduct = pickProduct,
         loadingState = loadingState,
         stateYear = stateYear,
         stateMonth = stateMonth,
         refreshState = refreshState,
      )
   }
}
