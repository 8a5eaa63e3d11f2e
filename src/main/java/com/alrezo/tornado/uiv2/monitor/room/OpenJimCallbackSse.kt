/*
 * Creates a SampleSSE for JimCallbackMessageData with the given retry flag and open/close
 * callbacks, connects it bound to the lifecycle owner, and returns it.
 */
package com.alrezo.tornado.uiv2.monitor.room

import androidx.lifecycle.LifecycleOwner

import com.lornera.app.http.model.jim.JimCallbackMessageData
import com.lornera.app.http.sse.SampleSSE

import kotlin.reflect.typeOf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun openJimCallbackSse(
    url: String,
    tryWhenFailure: Boolean = true,
    onOpen: (Any?) -> Unit,
    onClose: (Any?) -> Unit,
    lifecycleOwner: LifecycleOwner
): SampleSSE<JimCallbackMessageData> {
    val newSse = SampleSSE<JimCallbackMessageData>(
        url = url,
        type = typeOf<JimCallbackMessageData>(),
        tryWhenFailure = tryWhenFailure,
        onOpen = onOpen,
        onClosed = onClose
    )
    // Only the connect call moves to Main; the function returns after it completes.
    withContext(Dispatchers.Main) {
        //在主线程连接
        newSse.connectSse(lifecycleOwner)
    }

    return newSse
}
