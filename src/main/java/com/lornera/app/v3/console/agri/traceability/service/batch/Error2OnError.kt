/*
 * Flips a shared Compose boolean state to true whenever a Coil image load reports an error, so
 * composables reading it recompose.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import coil3.compose.AsyncImagePainter

private class Error2OnError(
    private val error2: MutableState<Boolean>,
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Error) {
        error2.value = true
    }
}
