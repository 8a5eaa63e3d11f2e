/*
 * Holds Compose snapshot state for a tip's visibility, title and text, so any reader recomposes
 * when they change.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SimpleTipState(
    initialShow: Boolean = false,
    initTitle: String? = null,
    initText: String? = null
) {
    var show by mutableStateOf(initialShow)
    
    var title by mutableStateOf(initTitle)
    
    var text by mutableStateOf(initText)
    
    /**
     * Omitted arguments reset title or text to null, and visibility is switched on last.
     */
    fun show(text: String? = null, title: String? = null) {
        this.title = title
        this.text = text
        this.show = true
    }
}
