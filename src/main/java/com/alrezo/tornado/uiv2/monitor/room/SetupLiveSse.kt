/*
 * Builds an SSE connection that decodes PushBreak events from the given URL, with optional open
 * and close callbacks. It also attaches the connection to the lifecycle owner before returning it.
 */
package com.alrezo.tornado.uiv2.monitor.room

import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.sse.SampleSSE
import com.alrezo.tornado.model.bean.PushBreak
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
suspend inline fun createSetupLiveSse(
    url: String,
    tryWhenFailure: Boolean,
    noinline onOpen: ((SampleSSE<PushBreak>) -> Unit)?,
    noinline onClose: ((SampleSSE<PushBreak>) -> Unit)?,
    lifecycleOwner: LifecycleOwner?
) = SampleSSE<PushBreak>(
    url,
    typeOf<PushBreak>(),
    tryWhenFailure,
    onOpen,
    onClose
).also {
    // AndroidX requires lifecycle observers to be added on the main thread, so registration
    // switches to Dispatchers.Main whatever thread the caller runs on.
    withContext(Dispatchers.Main) {
        registerSseObserver(lifecycleOwner, it)
    }
}
