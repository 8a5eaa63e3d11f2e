/*
 * Subscribes to the shared broadcast channel and passes each CheckLoginStatus event whose tag
 * passes the filter to the caller's block, through a LiveData observer bound to lifecycleOwner.
 */
package com.alrezo.tornado.compose.living

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.drake.channel.ChannelScope
import com.drake.channel.broadcastChannel
import com.alrezo.tornado.model.http.CheckLoginStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun CoroutineScope.collectLiveVideoViewEvents(
    eventFilterTags: Array<String>,
    lifecycleOwner:LifecycleOwner,
    coroutineScope: ChannelScope,
    block:(suspend CoroutineScope.(Any?) -> Unit)
){
    broadcastChannel.openSubscription().consumeEach { bus ->
        if (bus.event is CheckLoginStatus){
            // An empty tag array accepts every tag.
            if (eventFilterTags.isEmpty() || eventFilterTags.contains(bus.tag)){
                val liveData = MutableLiveData<Any?>()
                liveData.observe(lifecycleOwner, LiveVideoViewEventObserver(coroutineScope, block))
                // The value is set after observe, so it is delivered once the owner is active. A
                // fresh LiveData per event keeps each delivery separate.
                liveData.value = bus.event
            }
        }
    }
}
