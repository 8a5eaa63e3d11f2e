/*
 * Waits 300 ms, then stores the IME height, converted from pixels to dp, as a float in the
 * keyboard height setting.
 */
package com.lornera.app.v3.helper

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density

import com.alrezo.tornado.utils.FengSettings

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

suspend fun updateKeyboardHeight(
    currentImeHeight: MutableIntState,
    density: Density
) {
    // The height is read after this pause, not at call time.
    delay(300.milliseconds)
    // A zero height leaves the stored value unchanged, for example when the keyboard is closed;
    // 840 px at density 3 stores 280.
    if (currentImeHeight.intValue > 0)
        FengSettings.keyboardHeight.value =
            with(density) { currentImeHeight.intValue.toDp() }.value
}
