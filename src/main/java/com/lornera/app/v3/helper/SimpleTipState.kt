/*
 * Holds the visibility, title and text of a simple tip dialog as Compose state, so changes
 * recompose any readers.
 */
package com.lornera.app.v3.helper

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/**
 * 弹窗提示
 * @property show Boolean
 * @property title String?
 * @property text String?
 */
class SimpleTipState(initialShow: Boolean = false, initTitle: String? = null, initText: String? = null) {
    var show by mutableStateOf(initialShow)

    var title: String? by mutableStateOf(initTitle)
    var text: String? by mutableStateOf(initText)

    /**
     * Overwrites both fields, so an omitted argument clears it to null.
     */
    fun show(text: String? = null, title: String? = null) {
        this.title = title
        this.text = text
        this.show = true
    }
}
