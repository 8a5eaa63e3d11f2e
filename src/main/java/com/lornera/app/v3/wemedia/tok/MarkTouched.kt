/*
 * Sets the touched flag when a press begins; TapGestureHandler clears it again when the tap
 * completes.
 */
package com.lornera.app.v3.wemedia.tok

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal suspend fun PressGestureScope.markTouched(offset: Offset, touched: MutableState<Boolean>) {
    setTouched(touched, true)
}
