/*
 * Holds a title, show flag and extra value as Compose state, so assigning any of them recomposes
 * composables that read it.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class CommonBottomState(
    initTitle: String = "",
    initialShow: Boolean = false,
    other: Any? = null
) {

    var title by mutableStateOf(initTitle)
    var show by mutableStateOf(initialShow)
    var other by mutableStateOf(other)
}
