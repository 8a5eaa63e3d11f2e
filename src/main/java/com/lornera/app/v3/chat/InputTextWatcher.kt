/*
 * Copies user edits from the EditText into the view model's inputText and tracks whether the field
 * is empty; of the three callbacks, only afterTextChanged does any work.
 */
package com.lornera.app.v3.chat

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

// 可接收参数可定制的输入框文本监听回调
class InputTextWatcher(
    private val isUpdatingFromFlow: Ref.BooleanRef,
    private val viewModel: ChatViewModel,
    private val editableIsEmpty: MutableState<Boolean>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    // 由flow写入输入框时不回写到ViewModel
    override fun afterTextChanged(s: Editable?) {
        // This runs even during flow-driven writes, so the emptiness state follows programmatic
        // changes too.
        editableIsEmpty.value = s.isNullOrEmpty()
        if (!isUpdatingFromFlow.element) {
            // A null Editable is stored as an empty string.
            viewModel.inputText.value = s?.toString() ?: ""
        }
    }
}
