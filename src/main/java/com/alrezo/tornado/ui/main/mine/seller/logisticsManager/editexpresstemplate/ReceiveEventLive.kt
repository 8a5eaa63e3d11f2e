/*
 * Suspends while it consumes a new subscription to the shared broadcast channel. Each event whose
 * payload is a Site and whose tag matches, or any tag when none are given, is pushed through a
 * fresh LiveData observed by owner. This makes block run via EventLiveObserver only while owner is
 * active.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.drake.channel.ChannelScope
import com.drake.channel.broadcastChannel
import com.alrezo.tornado.model.bean.huawei.Site
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

suspend fun receiveEventLive(
    vararg tags: String,
    owner: LifecycleOwner,
    coroutineScope: ChannelScope,
    block: suspend CoroutineScope.(Any?) -> Unit
) {
    broadcastChannel.openSubscription().consumeEach { channelEvent ->
        if (channelEvent.event is Site && (tags.isEmpty() || channelEvent.tag in tags)) {
            // The observer is registered before the value is set, so delivery waits until owner is
            // started. Setting value requires the main thread.
            MutableLiveData<Any?>().apply {
                observe(owner, EventLiveObserver(coroutineScope, block))
                value = channelEvent.event
            }
        }
    }
}
