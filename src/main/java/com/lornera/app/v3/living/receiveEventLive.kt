/*
 * Subscribes to the broadcast channel and passes each matching CheckLoginStatus event to block
 * through a lifecycle-bound observer, suspending until the subscription ends.
 */
package com.lornera.app.v3.living

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.drake.channel.ChannelScope
import com.drake.channel.broadcastChannel
import com.alrezo.tornado.model.http.CheckLoginStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun receiveEventLive(eventKey: Array<String>,
                             lifecycleOwner: LifecycleOwner,
                             coroutineScope: ChannelScope,
                             block: suspend CoroutineScope.(Any?) -> Unit) {
    eventKey.let { tag ->
        broadcastChannel.openSubscription().consumeEach { event ->
            if (event.event is CheckLoginStatus) {
                // An empty key array accepts every tag; otherwise the event's tag must be in the
                // array.
                if (tag.isEmpty() || tag.contains(event.tag)) {
                    val liveData = MutableLiveData<Any?>()
                    // Each event gets a fresh LiveData, so its value reaches the observer only
                    // once the owner is at least started.
                    liveData.observe(lifecycleOwner, ReceiveEventObserver(coroutineScope, block))
                    liveData.value = event.event
                }
            }
        }
    }
}
