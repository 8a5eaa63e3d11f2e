/*
 * Hides the soft keyboard as soon as a pointer goes down on whatever this handler is attached to
 * through pointer input.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.smarttoolfactory.gesture.detectMotionEvents

internal class PackagesKeyboardDismissHandler(private val softKeyboard: SoftwareKeyboardController?) :
    PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // If the controller is null, the down callback does nothing.
        detectMotionEvents(
            onDown = { softKeyboard?.hide() }
        )
    }
}
