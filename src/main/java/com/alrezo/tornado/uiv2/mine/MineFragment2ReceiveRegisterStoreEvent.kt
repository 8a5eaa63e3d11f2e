/*
 * Suspends while reading the broadcast channel, calling block in this scope for each
 * RegisterStoreEvent whose tag is listed, or whatever its tag when none are given.
 */
package com.alrezo.tornado.uiv2.mine

import com.drake.channel.broadcastChannel
import com.alrezo.tornado.uiv2.seller.auth.PuTongStoreFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun CoroutineScope.receiveRegisterStoreEvent(vararg tags: String, block: suspend CoroutineScope.(Any?) -> Unit) {
    broadcastChannel.openSubscription().consumeEach { bus ->
        if (bus.event is PuTongStoreFragment.RegisterStoreEvent && (tags.isEmpty() || bus.tag in tags)) {
            // Events are handled one at a time: the next one is not read until block returns.
            block(this, bus.event)
        }
    }
}
