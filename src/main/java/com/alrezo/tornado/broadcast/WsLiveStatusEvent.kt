/*
 * Holds a status, channel, optional PushBreak and eventType defaulting to NAME; the companion's
 * deprecated flow and LiveData carry PushBreak values.
 */
package com.alrezo.tornado.broadcast

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow

data class WsLiveStatusEvent(
    val status: Int,
    val channel: String,
    val data: PushBreak? = null,
    val eventType: String = NAME
) {
    companion object {
        const val NAME = "liveStatusEvent"
        @Deprecated("已弃用")
        val eventFlow = MutableSharedFlow<PushBreak>()

        @Deprecated("")
        val eventLiveData = MutableLiveData<PushBreak>()
    }
}
