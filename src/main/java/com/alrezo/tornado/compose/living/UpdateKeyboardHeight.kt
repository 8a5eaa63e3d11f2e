/*
 * After 500 ms, reads the bottom window inset in pixels, converts it to dp and stores it in shared
 * settings.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import com.alrezo.tornado.utils.FengSettings
import kotlinx.coroutines.delay

suspend fun Density.updateKeyboardHeight(insets: WindowInsets) {
    delay(500)
    val dpHeight = toDp(insets.getBottom(this))
    FengSettings.keyboardHeight.value = dpHeight.value
}
