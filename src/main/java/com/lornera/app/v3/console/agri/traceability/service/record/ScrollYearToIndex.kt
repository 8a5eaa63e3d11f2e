/*
 * Scrolls the passed wheel state to index; callable only within this file.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import com.sd.lib.compose.wheel_picker.FWheelPickerState

private suspend fun scrollYearToIndex(state: FWheelPickerState, index: Int) {
    state.scrollToIndex(index)
}
