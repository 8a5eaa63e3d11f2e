/*
 * Callback for a Coil image load failure that hands the captured Boolean state and true to
 * setError6; its function type fits an onError parameter.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState

import coil.compose.AsyncImagePainter

class VideoErrorFlagOnError6(private val error2: MutableState<Boolean>) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(it: AsyncImagePainter.State.Error) {
        setError6(error2, true)
    }
}
