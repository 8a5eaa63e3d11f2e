/*
 * Keeps the fertilizer tip visible for two seconds, then clears its state to hide it.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun hideFertilizerTip(tipState: MutableState<Boolean>) {
    delay(2.seconds.inWholeMilliseconds) // 停留 2s
    setFertilizerIrrItemTip(tipState, false)
}
