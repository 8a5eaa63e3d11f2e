/*
 * Holds Compose-observable state for one text-edit dialog: show fills the fields, stores a save
 * callback and opens it, and the UI edits value directly. save closes the dialog and passes the
 * trimmed text to that callback, while dismiss only closes it.
 */
package com.lornera.app.v3.chat.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** 编辑弹窗状态管理类 */
class EditDialogState(
    initialShow: Boolean = false,
    initTitle: String = "",
    initValue: String = "",
    initHint: String = "",
    initMaxLength: Int = 50,
    initAllowBlank: Boolean = false,
) {
    var show by mutableStateOf(initialShow)
    var title by mutableStateOf(initTitle)
    var value by mutableStateOf(initValue)
    var hint by mutableStateOf(initHint)
    var maxLength by mutableStateOf(initMaxLength)
    var allowBlank by mutableStateOf(initAllowBlank)
    private var onSave: ((String) -> Unit)? = null

    fun show(
        title: String,
        value: String = "",
        hint: String = "",
        maxLength: Int = 50,
        allowBlank: Boolean = false,
        onSave: (String) -> Unit,
    ) {
        this.title = title
        this.value = value
        this.hint = hint
        this.maxLength = maxLength
        this.allowBlank = allowBlank
        this.onSave = onSave
        show = true
    }

    /**
     * Closes first, then passes value with surrounding whitespace removed, so a callback that
     * calls show again reopens the dialog; before any show call no callback runs.
     */
    fun save() {
        show = false
        onSave?.invoke(value.trim())
    }

    fun dismiss() {
        show = false
    }
}
