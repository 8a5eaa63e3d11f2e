/*
 * After a half-second wait, stores the current IME bottom inset, converted from pixels to dp, as
 * the shared keyboard height setting.
 */
package com.lornera.app.v3.living

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import com.alrezo.tornado.utils.FengSettings
import kotlinx.coroutines.delay

private class KeyboardHeightUpdater(
    private val density: Density,
    private val ime: WindowInsets,
) {
    suspend operator fun invoke() {
        delay(500L)
        FengSettings.keyboardHeight.value = density.run { ime.getBottom(this).toDp() }
    }
}
