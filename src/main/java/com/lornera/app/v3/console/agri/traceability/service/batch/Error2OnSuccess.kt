/*
 * Resets a shared Compose boolean state to false when a Coil image load succeeds, so a later
 * success clears an earlier failure.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import coil3.compose.AsyncImagePainter

private class Error2OnSuccess(
    private val error2: MutableState<Boolean>,
) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        error2.value = false
    }
}
