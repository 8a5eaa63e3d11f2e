/*
 * Opens a Material 3 tooltip at user-input priority from within a coroutine.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState

suspend fun showTooltip(tooltipState: TooltipState) {
    // 显示这个弹窗Show the tooltip
    tooltipState.show(MutatePriority.UserInput)
}
