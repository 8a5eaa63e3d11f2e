/*
 * After half a second, clears isSending and snaps the switch back to Start, holding soon true for
 * the following second, the same rollback pattern the send path uses.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState

import io.github.jalvolix.draggableswitch.Anchor

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

/*
* 延迟后复位开关，并短暂标记 soon
* */
internal class YsiotValveSoonCoroutine(
    private val isSending: MutableState<Boolean?>,
    private val soon: MutableState<Boolean>,
    private val anchor: MutableState<Anchor>,
) {
    suspend fun execute() {
        delay(500.milliseconds)
        isSending.value = null
        soon.value = true
        anchor.value = Anchor.Start
        delay(1.seconds)
        soon.value = false
    }
}
