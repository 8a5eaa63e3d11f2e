/*
 * Clears focus, with force set, each time a pointer goes down in the pointer input scope passed to
 * invoke.
 */
package com.lornera.app.v3.console.root.advance.console.configure

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

import com.smarttoolfactory.gesture.detectMotionEvents

class FeatureConfigureEditFocusHandler(
    private val focus: FocusManager
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectMotionEvents(
            onDown = {
                focus.clearFocus(true)
            }
        )
    }
}
