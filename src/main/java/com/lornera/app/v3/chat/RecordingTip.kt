/*
 * Acts only while listening in the transcribed state with the tip showing: it raises the cancel
 * tip, bumps the stored tip count, then clears showTip after five seconds.
 */
package com.lornera.app.v3.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.alrezo.tornado.utils.FengSettings
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun runRecordingTip(
    showTip: MutableState<Boolean>,
    showCancelTip: MutableState<Boolean>,
    isListeningInTranscribed: State<Boolean>
) {
    if (isListeningInTranscribed.value && showTip.value) {
        showCancelTip.value = true
        FengSettings.incrementVoiceInputTipCount()
        // If the coroutine is cancelled here, showTip stays true and showCancelTip stays set.
        delay(5.seconds)
        showTip.value = false
    }
}
