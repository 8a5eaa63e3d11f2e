/*
 * Hides the tip after a delay: waits two seconds, then sets the shared tip flag to false.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

/*
* 延迟后隐藏 Tip 的协程
* */
internal class ValveChannelItemTipCoroutine(
    private val tip: MutableState<Boolean>
) {
    suspend fun execute() {
        delay(2.seconds.inWholeMilliseconds)
        tip.value = false
    }
}
