/*
 * Holds Compose state for showing titled content; writes to any delegated property recompose its
 * readers.
 */
package com.lornera.app.v3.helper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class CommonShowState(
    initTitle: String = "",
    initContent: String = "",
    initialShow: Boolean = false,
    other: Any? = null,
    action: (() -> Unit)? = null,
) {
    /**
     * action is a plain property, so replacing it does not trigger recomposition.
     */
    var action = action
    var title by mutableStateOf(initTitle)
    var content by mutableStateOf(initContent)
    var show by mutableStateOf(initialShow)
    var other by mutableStateOf(other)
    var other2 by mutableStateOf<Any?>(null)
}
