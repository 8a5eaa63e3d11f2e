package com.lornera.app.v3.console.agri.traceability.service.record

import com.sd.lib.compose.wheel_picker.FWheelPickerState

/**
 * Month-based helper used by the agricultural record page to snap the month wheel.
 */
private suspend fun scrollMonthToIndex(state: FWheelPickerState, index: Int) {
    // Suspends until the month wheel reaches the index; the index is passed through without any
    // range check here.
    state.scrollToIndex(index)
}
