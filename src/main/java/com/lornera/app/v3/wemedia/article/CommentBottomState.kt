/*
 * Keeps the comment input sheet's Compose-observed state: whether it shows, its text field value
 * and whether it is fullscreen.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue

@Stable
class CommentBottomState(
    initialShow: Boolean = false,
    initString: String = "",
    initFullscreen: Boolean = false,
) {
    var show by mutableStateOf(initialShow)
    var textFieldValue by mutableStateOf(TextFieldValue(initString))
    var fullscreen by mutableStateOf(initFullscreen)

    /**
     * Clears the text, leaves fullscreen and hides the sheet, which matches the default
     * constructor values.
     */
    fun reset() {
        textFieldValue = TextFieldValue("")
        fullscreen = false
        show = false
    }
}
