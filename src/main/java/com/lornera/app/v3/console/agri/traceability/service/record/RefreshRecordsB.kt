/*
 * Hands the production-record refresh to refreshData, passing the view model, page and loading
 * states, product list, both wheel states and swipe state through unchanged.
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
 * 刷新生产记录列表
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
    // Being a private top-level function, this wrapper is visible only inside this file, and its
    // positional arguments must stay aligned with refreshData.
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
