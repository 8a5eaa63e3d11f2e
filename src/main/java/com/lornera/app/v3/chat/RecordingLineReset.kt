/*
 * Waits 500 ms, then sets the shared line state to Int.MAX_VALUE; cancelling the coroutine first
 * skips the write.
 */
package com.lornera.app.v3.chat

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun resetRecordingLine(line: MutableIntState) {
    delay(500.milliseconds)
    line.intValue = Int.MAX_VALUE
}
