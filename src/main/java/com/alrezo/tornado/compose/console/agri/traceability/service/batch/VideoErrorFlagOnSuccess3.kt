/*
 * Callback for a successful Coil image load that hands the captured Boolean state and false to
 * setError3, pairing with VideoErrorFlagOnError3 on one shared state.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState

import coil.compose.AsyncImagePainter

class VideoErrorFlagOnSuccess3(private val error: MutableState<Boolean>) : (AsyncImagePainter.State.Success)->Unit {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        setError3(error, false)
    }
}
