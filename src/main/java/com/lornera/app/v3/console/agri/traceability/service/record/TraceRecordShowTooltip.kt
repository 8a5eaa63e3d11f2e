/*
 * Shows the given Material 3 tooltip at user-input mutation priority; as a suspend function it
 * must run inside a coroutine.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun CoroutineScope.showTooltip(
  tooltipState: TooltipState,
) {
  tooltipState.show(MutatePriority.UserInput)
}
