/*
 * Pushes each string emitted by a flow into the shared EditText and moves the cursor to the end,
 * flagging the write so the paired text watcher ignores it.
 */
package com.lornera.app.v3.chat

import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class EditTextSyncCollector(private val isUpdatingFromFlow: Ref.BooleanRef, private val editText: MutableState<AppCompatEditText?>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // 仅在内容不同时写入输入框 写入期间标记 避免回写到ViewModel
        val curText = editText.value?.text?.toString()
        // Skipping equal text avoids resetting the cursor position when the field already matches.
        if (curText != value) {
            // setText triggers the TextWatcher during the call, so the flag must be raised before
            // it and cleared after it.
            isUpdatingFromFlow.element = true
            editText.value?.setText(value)
            editText.value?.setSelection(value.length)
            isUpdatingFromFlow.element = false
        }
    }
}
