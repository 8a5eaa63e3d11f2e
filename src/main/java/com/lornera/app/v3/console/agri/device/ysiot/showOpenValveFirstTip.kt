/*
 * Shows a toast asking the user to open the valve first, then opens the tooltip at user-input
 * priority.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.TooltipState
import com.alrezo.tornado.utils.ToastUtil

suspend fun showOpenValveFirstTip(tooltipState: TooltipState) {
    ToastUtil.showToast("请先开启阀门")
    tooltipState.show(MutatePriority.UserInput)
}
