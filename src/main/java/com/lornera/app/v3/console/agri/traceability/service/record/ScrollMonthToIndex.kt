/*
 * Suspends while the given wheel picker scrolls to the item at index.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import com.sd.lib.compose.wheel_picker.FWheelPickerState

private suspend fun scrollMonthToIndex(state: FWheelPickerState, index: Int) {
    state.scrollToIndex(index)
}
