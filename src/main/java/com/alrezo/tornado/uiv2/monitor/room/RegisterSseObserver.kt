/*
 * Ties an SSE connection to a lifecycle so it observes that lifecycle's events; a null owner
 * leaves it unregistered.
 */
package com.alrezo.tornado.uiv2.monitor.room

import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.sse.SampleSSE

inline fun registerSseObserver(lifecycleOwner: LifecycleOwner?, sse: SampleSSE<*>) {
    lifecycleOwner?.lifecycle?.addObserver(sse)
}
