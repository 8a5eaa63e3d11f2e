/*
 * Mirrors whether an edit field's text is empty into a Compose state, updating only after each
 * change has been applied.
 */
package com.lornera.app.v3.living

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.MutableState

private class EditableEmptyWatcher(
    private val state: MutableState<Boolean>,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Null text counts as empty, so the state reads true.
        state.value = s.isNullOrEmpty()
    }
}
