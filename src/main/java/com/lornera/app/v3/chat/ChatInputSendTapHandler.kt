/*
 * Turns taps detected in a Compose pointer-input scope into send callbacks that carry the text
 * currently held by a shared EditText state.
 */
package com.lornera.app.v3.chat

import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// 可接收参数可定制的发送按钮回调
class ChatInputSendTapHandler(private val onSend: (String) -> Unit, private val editText: MutableState<AppCompatEditText?>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            val trimmedText = editText.value?.text?.toString()?.trim()
            val message = trimmedText ?: ""
            onSend(message)
        })
    }
}
