/*
 * Callback for a successful Coil image load that hands the captured Boolean state and false to
 * setError6, pairing with VideoErrorFlagOnError6 on one shared state.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState

import coil.compose.AsyncImagePainter

class VideoErrorFlagOnSuccess6(private val error2: MutableState<Boolean>) : (AsyncImagePainter.State.Success)->Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        setError6(error2, false)
    }
}
