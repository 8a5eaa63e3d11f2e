/*
 * Forwards CheckLoginStatus events from the shared broadcast channel to a suspend block. Each
 * event passes through a fresh lifecycle-bound LiveData, whose observer launches the block in the
 * given scope.
 */
package com.lornera.app.v3.living

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.drake.channel.ChannelScope
import com.drake.channel.broadcastChannel
import com.alrezo.tornado.model.http.CheckLoginStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal class LiveVideoScreenWithAlivcLiveEventLoop(
    private val tags: Array<String>,
    private val lifecycleOwner: LifecycleOwner,
    private val coroutineScope: ChannelScope,
    private val block: suspend CoroutineScope.(Any?) -> Unit
) {
    suspend fun execute() {
        val channel = broadcastChannel.openSubscription()
        channel.consumeEach { message ->
            if (message.event is CheckLoginStatus && (tags.isEmpty() || tags.contains(message.tag))) {
                // LiveData delivers only while the owner is at least started, so an event waits
                // until then.
                MutableLiveData<Any?>().apply {
                    observe(
                        lifecycleOwner,
                        LiveVideoScreenWithAlivcLiveEventObserver(coroutineScope, block)
                    )
                    value = message.event
                }
            }
        }
    }
}
