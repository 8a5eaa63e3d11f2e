/*
 * Dismisses the given Material 3 tooltip; as a suspend function it must be called from within a
 * coroutine.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun CoroutineScope.dismissTooltip(
  tooltipState: TooltipState,
) {
  tooltipState.dismiss()
}
