/*
 * An observable holder for a title, content text and visibility flag, plus two untyped extra
 * slots. Each property is backed by Compose state, so writes recompose the readers.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class CommonShowState(initTitle: String = "", initContent: String = "", initialShow: Boolean = false, other: Any? = null) {
    var title by mutableStateOf(initTitle)
    var content by mutableStateOf(initContent)
    var show: Boolean by mutableStateOf(initialShow)
    var other: Any? by mutableStateOf(other)
    /**
     * It always starts null, since no constructor parameter sets it.
     */
    var other2: Any? by mutableStateOf(null)
}
