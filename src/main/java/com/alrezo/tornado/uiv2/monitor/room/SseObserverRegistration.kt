package com.alrezo.tornado.uiv2.monitor.room

import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.sse.SampleSSE

/**
 * Registers [sse] as an observer of the lifecycle of [lifecycleOwner]; does nothing
 * when [lifecycleOwner] is null.
 */
fun addSseObserver(lifecycleOwner: LifecycleOwner?, sse: SampleSSE<*>) {
    // The observer follows the owner's lifecycle from this point and is removed with it.
    lifecycleOwner?.lifecycle?.addObserver(sse)
}
