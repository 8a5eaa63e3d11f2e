/*
 * Observer that starts block with each new value as its own coroutine in the given channel scope,
 * so onChanged returns without waiting for block to finish.
 */
package com.alrezo.tornado.uiv2.mine

import androidx.lifecycle.Observer
import com.drake.channel.ChannelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MineFragment2OnViewCreatedReceiveEventLive11<T>(private val coroutineScope: ChannelScope, private val block: suspend CoroutineScope.(T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) { coroutineScope.launch { block(t) } }
}
