/*
 * Shows the product tooltip at user-input mutation priority, suspending until that call returns.
 */
package com.lornera.app.v3.console.home

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState

internal suspend fun showProductTooltip(
    tooltipStateProduct: TooltipState,
) {
    tooltipStateProduct.show(MutatePriority.UserInput)
}
