/*
 * Handlers for a text entry's field events that keep a remembered Compose state and the entry's
 * bean in step: each edit, IME action or focus change writes the state first and then copies it
 * onto the bean. An edit also recounts the characters of every text entry in the view model's list
 * and restarts the delayed draft save. The IME action appends a newline, and a focus change
 * records the focus flag. The four private helpers only read or write a state's value.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun getEditTextValue(state: MutableState<TextFieldValue>): TextFieldValue {
    return state.value
}

private fun getEditTextFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setEditTextValue(state: MutableState<TextFieldValue>, value: TextFieldValue) {
    state.value = value
}

private fun setEditTextFlag(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}

internal fun onEditTextValueChanged(
    bean: XcAddressModelsBean,
    viewModel: ArticleReleaseViewModel,
    scope: CoroutineScope,
    textFieldValueState: MutableState<TextFieldValue>,
    textFieldValue: TextFieldValue
) {
    setEditTextValue(textFieldValueState, textFieldValue)

    // bean.text is written before the count below, so when the bean is one of the list's entries
    // its new text is already counted; for example, entries of 3 and 4 characters, with the 4
    // edited to 6, give 9.
    bean.text = textFieldValue.text

    // Reads back from the state so the bean holds the same value, selection included, that the
    // state now holds.
    bean.localTextFieldValue = getEditTextValue(textFieldValueState)
    // Total character count of all text-type (type 2) entries
    viewModel.textCount.value = viewModel.addressList.value?.filter { it.type == 2 }?.sumOf { it.text?.length ?: 0 }
    // Each edit restarts the delayed draft save, so the draft is saved once typing pauses.
    scope.editTextRestartDraftSaveJob(viewModel)
}

/**
 * When the text is blank, neither the field state nor the bean is touched.
 */
internal fun onEditTextImeAction(
    bean: XcAddressModelsBean,
    textFieldValueState: MutableState<TextFieldValue>,
    keyboardActionScope: KeyboardActionScope
) {
    // Blank or whitespace-only text gets no newline, so the IME action can't stack empty lines.
    if (getEditTextValue(textFieldValueState).text.trim().isNotEmpty()) {
        // For example "ab" becomes "ab\n" and the cursor goes to 3, after the newline.
        val newValue = getEditTextValue(textFieldValueState).text + "\n"
        // copy keeps the value's other fields and replaces only the text and the selection.
        setEditTextValue(
            textFieldValueState,
            getEditTextValue(textFieldValueState).copy(
                text = newValue, selection = TextRange(newValue.length)
            )
        )

        // Keeps the bean in step with the field, as in onEditTextValueChanged.
        bean.text = getEditTextValue(textFieldValueState).text
        bean.localTextFieldValue = getEditTextValue(textFieldValueState)
    }
}

internal fun onEditTextFocusChanged(
    bean: XcAddressModelsBean,
    focus: MutableState<Boolean>,
    focusState: FocusState
) {
    setEditTextFlag(focus, focusState.hasFocus)
    // Copies the focus flag onto the bean.
    bean.localHasFocus = getEditTextFlag(focus)
}
