/*
 * Flips the given Boolean state, so two calls restore the original value.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.toggleFloatVisible(isFloatVisible: MutableState<Boolean>) {
    with(isFloatVisible) {
        value = !value
    }
}
