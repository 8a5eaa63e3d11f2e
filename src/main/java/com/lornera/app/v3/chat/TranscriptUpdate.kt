/*
 * While recording, or while listening in the transcribed state, this replaces the whole field text
 * with the transcription and puts the cursor at the end; otherwise it does nothing.
 */
package com.lornera.app.v3.chat

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.State

fun updateTranscript(
    textFieldState: TextFieldState,
    transcriptionText: String,
    state: State<VoiceInputState>,
    isListeningInTranscribed: State<Boolean>
) {
    if (state.value == VoiceInputState.RECORDING || isListeningInTranscribed.value) {
        textFieldState.setTextAndPlaceCursorAtEnd(transcriptionText)
    }
}
