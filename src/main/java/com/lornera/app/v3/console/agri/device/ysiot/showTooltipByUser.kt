/*
 * Opens the given tooltip at user-input mutate priority from a coroutine.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState

suspend fun showTooltipByUser(tooltipState: TooltipState) {
    tooltipState.show(MutatePriority.UserInput)
}
