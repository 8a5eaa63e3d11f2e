/*
 * Forwards all seven arguments, in the same order, to refreshData and returns what it returns, so
 * all refresh behaviour lives in refreshData.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.LoadingState
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.zj.statelayout.PageStateData

/**
 * 刷新数据
 */
private suspend fun refreshRecords(
    model: TraceRecordViewModel,
    pageState: MutableState<PageStateData>,
    agriProductList: State<Trace_product?>,
    loadingState: LoadingState,
    yearPickerState: FWheelPickerState,
    monthPickerState: FWheelPickerState,
    swipeState: UltraSwipeRefreshState,
) {
    // Arguments are passed by position, so their order must match refreshData's parameters;
    // returning the call compiles only because refreshData yields Unit here.
    return refreshData(
        model,
        pageState,
        agriProductList,
        loadingState,
        yearPickerState,
        monthPickerState,
        swipeState,
    )
}
