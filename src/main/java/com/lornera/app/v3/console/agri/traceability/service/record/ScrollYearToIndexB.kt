package com.lornera.app.v3.console.agri.traceability.service.record

import com.sd.lib.compose.wheel_picker.FWheelPickerState

/**
 * Year-based helper used by the agricultural record page to snap the year wheel.
 */
private suspend fun scrollYearToIndex(state: FWheelPickerState, index: Int) {
    // Suspends until the year wheel reaches the index; the index is passed through without any
    // range check here.
    state.scrollToIndex(index)
}
