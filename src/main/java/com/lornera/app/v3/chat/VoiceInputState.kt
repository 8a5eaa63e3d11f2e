/*
 * Voice input phases; RECORDING and TRANSCRIBED gate transcript writes and the notice.
 */
package com.lornera.app.v3.chat

enum class VoiceInputState {
    IDLE, RECORDING, TRANSCRIBED
}
