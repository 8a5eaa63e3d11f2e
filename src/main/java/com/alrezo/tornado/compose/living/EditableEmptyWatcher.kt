/*
 * Text watcher that mirrors whether an edit field is empty into a Compose boolean state after each
 * change.
 */
package com.alrezo.tornado.compose.living

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.MutableState

class EditableEmptyWatcher(
    private val state: MutableState<Boolean>
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as empty, so the state becomes true.
        state.value = s == null || s.isEmpty()
    }
}
