/*
 * Sets the shared error state to true when a Coil image load fails, letting composables reading
 * that state recompose.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import coil3.compose.AsyncImagePainter

private class ErrorOnError(
    private val error: MutableState<Boolean>,
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Error) {
        error.value = true
    }
}
