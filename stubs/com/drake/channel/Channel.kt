// Stand-in for Channel, the coroutine event bus (com.drake.channel, not served): sendEvent puts an event with an
// optional tag on one broadcast channel; receiveEvent/receiveEventLive deliver the events of a type (and tags) to a
// block until the owner reaches the given lifecycle event, receiveEventLive only while the owner is started.
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** An event on the bus with its tag. */
class ChannelEvent<T>(val event: T, val tag: String?)

/** The bus: every subscription gets every event sent after it was opened. */
class EventBroadcast {
    private val subscribers = CopyOnWriteArrayList<Channel<ChannelEvent<Any>>>()

    fun openSubscription(): ReceiveChannel<ChannelEvent<Any>> {
        val channel = Channel<ChannelEvent<Any>>(Channel.UNLIMITED)
        channel.invokeOnClose { subscribers.remove(channel) }
        subscribers.add(channel)
        return channel
    }

    suspend fun send(event: ChannelEvent<Any>) {
        for (subscriber in subscribers) subscriber.trySend(event)
    }
}

val broadcastChannel = EventBroadcast()

/** A main-thread scope, cancelled when its owner reaches lifeEvent (never, without an owner). */
open class ChannelScope() : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    constructor(lifecycleOwner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) : this() {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    source.lifecycle.removeObserver(this)
                    cancel()
                }
            }
        })
    }
}

fun sendEvent(event: Any, tag: String? = null): Job = ChannelScope().launch {
    broadcastChannel.send(ChannelEvent(event, tag))
}

inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String? = arrayOf(),
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit,
): Job {
    val scope = ChannelScope(this, lifeEvent)
    return scope.launch {
        broadcastChannel.openSubscription().consumeEach { bus ->
            if (bus.event is T && (tags.isEmpty() || bus.tag in tags)) {
                block(bus.event)
            }
        }
    }
}

inline fun <reified T> LifecycleOwner.receiveEventLive(
    vararg tags: String? = arrayOf(),
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit,
): Job {
    val scope = ChannelScope(this, lifeEvent)
    val owner = this
    return scope.launch {
        broadcastChannel.openSubscription().consumeEach { bus ->
            if (bus.event is T && (tags.isEmpty() || bus.tag in tags)) {
                val live = MutableLiveData<T>()
                live.observe(owner, Observer<T> { value -> scope.launch { block(value) } })
                live.value = bus.event
            }
        }
    }
}
