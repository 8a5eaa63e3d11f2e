/*
 * Clears the tip flag after two seconds; cancelling the coroutine first leaves it shown.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun hideSwitchButtonTip(tip: MutableState<Boolean>){
    delay(2.seconds.inWholeMilliseconds)
    tip.value = false
}
