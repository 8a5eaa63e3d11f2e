/*
 * Saves the on-screen keyboard's current height, in dp, into a shared setting after a fixed wait.
 */
package com.lornera.app.v3.chat

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import com.alrezo.tornado.utils.FengSettings
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

// 延迟300毫秒后 若键盘可见则记录键盘高度（dp）
suspend fun updateKeyboardHeight(density: Density, imeVisible: Boolean, ime: WindowInsets) {
    delay(300.milliseconds)
    if (imeVisible) {
        // getBottom returns pixels and toDp divides by density, e.g. 840 px at density 2.625 gives
        // 320 dp; if the keyboard is hidden, the stored value is left unchanged.
        FengSettings.keyboardHeight.value = density.run { ime.getBottom(this).toDp().value }
    }
}
