/*
 * Shows the double-tap effect at the tap point for 400 ms, then hides it while keeping the same
 * offset and angle.
 */
package com.lornera.app.v3.wemedia.tok

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

suspend fun showDoubleTapEffect(offset: Offset, doubleTapState: MutableState<Triple<Offset, Boolean, Float>>) {
    // A random whole number from -10 to 10 inclusive; for example, -7 becomes -7.0f.
    val rotationAngle = (-10..10).random()
    setDoubleTapState(doubleTapState, Triple(offset, true, rotationAngle.toFloat()))
    delay(400)
    setDoubleTapState(doubleTapState, Triple(offset, false, rotationAngle.toFloat()))
}
