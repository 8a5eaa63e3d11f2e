/*
 * Holds Compose state for a comment input (visibility, text with its selection, and a fullscreen
 * flag), so any composable reading them recomposes on change.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue

class CommentBottomState(initialShow: Boolean = false,
                         initString: String = "",
                         initFullscreen: Boolean = false) {
    var show by mutableStateOf(initialShow) //状态来显示/隐藏组件
    var textFieldValue by mutableStateOf(TextFieldValue(initString))
    var fullscreen by mutableStateOf(initFullscreen)

    /**
     * Sets every field to empty or false, whatever the constructor's initial values were; for
     * example, CommentBottomState(true, "hi", true) ends with empty text, not fullscreen and
     * hidden.
     */
    fun reset() {
        textFieldValue = TextFieldValue("")
        fullscreen = false
        show = false
    }
}
