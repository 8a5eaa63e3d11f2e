/*
 * Creates a CommonShowState once and keeps it across recompositions.
 */
package com.alrezo.tornado.compose.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberCommonShowState(title: String = "", content: String = "", show: Boolean = false) =
    remember {
        CommonShowState(title, content, show)
    }
