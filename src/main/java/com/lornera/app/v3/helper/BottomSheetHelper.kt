/*
 * Remembers one CommonShowState across recompositions.
 */
package com.lornera.app.v3.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberCommonShowState(title: String = "", content: String = "", show: Boolean = false): CommonShowState {
    // Without keys, changed arguments never replace the state created first.
    return remember { CommonShowState(title, content, show) }
}
