/*
 * Collects Int values and fires one MOVE haptic feedback for each emission; the value itself is
 * ignored, so only the number of emissions matters.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import com.lornera.app.v3.helper.HapticFeedback
import com.lornera.app.v3.helper.HapticFeedbackType
import kotlinx.coroutines.flow.FlowCollector

private class TraceRecordListScreen2HapticCollector(
  private val haptic: HapticFeedback
) : FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    haptic.performHapticFeedback(HapticFeedbackType.MOVE)
  }
}
