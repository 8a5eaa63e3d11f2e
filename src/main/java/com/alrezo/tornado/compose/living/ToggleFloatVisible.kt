/*
 * Flips a Compose boolean state, so true becomes false.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.runtime.MutableState

fun MutableState<Boolean>.toggleFloatVisible() {
    value = !value
}
