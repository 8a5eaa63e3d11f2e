/*
 * Bridges LiveData to coroutines: every value this observer receives is passed to block inside a
 * new coroutine launched on the given ChannelScope.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import androidx.lifecycle.Observer
import com.drake.channel.ChannelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [receiveEventLive]接收事件并作为LifeData新的Value，通过观察该LiveData监听事件的接收
 */
class EventLiveObserver(
    private val coroutineScope: ChannelScope,
    private val block: suspend CoroutineScope.(event: Any?) -> Unit
) : Observer<Any?> {
    /**
     * Each change launches its own coroutine, so a slow block does not hold back later values.
     */
    override fun onChanged(t: Any?) {
        coroutineScope.launch {
            block(t)
        }
    }
}
