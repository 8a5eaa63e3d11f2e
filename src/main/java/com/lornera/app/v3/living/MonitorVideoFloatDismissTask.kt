/*
 * After a five-second suspend, inverts the shared showOption flag; cancelling the coroutine before
 * then leaves the flag untouched.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class MonitorVideoFloatDismissTask(
    private val showOption: MutableState<Boolean>
) {

    suspend fun run() {
        delay(_DELAY)
        showOption.value = !showOption.value
    }

    private companion object {
        private const val _DELAY = 5000L
    }
}
