/*
 * Listens on the shared broadcast channel for UserRefreshEvent messages and hands each matching
 * one to block, passing it through a LiveData observer bound to this lifecycle owner. Block then
 * runs as a new coroutine in coroutineScope. An empty tags list accepts every tag.
 */
package com.alrezo.tornado.uiv2.mine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.drake.channel.ChannelScope
import com.drake.channel.broadcastChannel
import com.alrezo.tornado.uiv2.UserRefreshEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun LifecycleOwner.receiveUserRefreshEventLive(coroutineScope: ChannelScope, vararg tags: String, block: suspend CoroutineScope.(Any?) -> Unit) {
    // consumeEach suspends until the subscription closes, so this call does not return while
    // listening.
    broadcastChannel.openSubscription().consumeEach { bus ->
        if (bus.event is UserRefreshEvent && (tags.isEmpty() || bus.tag in tags)) {
            // A new LiveData for each event delivers its value only while the owner is at least
            // started, and never after it is destroyed.
            val liveEvent: MutableLiveData<Any> = MutableLiveData()
            liveEvent.observe(this, MineFragment2OnViewCreatedReceiveEventLive11(coroutineScope, block))
            liveEvent.value = bus.event
        }
    }
}
