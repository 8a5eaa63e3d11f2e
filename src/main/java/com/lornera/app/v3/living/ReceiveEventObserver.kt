/*
 * Bridges LiveData to coroutines: each value delivered to onChanged launches a new coroutine in
 * the given scope, which runs block with that value.
 */
package com.lornera.app.v3.living

import androidx.lifecycle.Observer

import com.drake.channel.ChannelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReceiveEventObserver<T>(private val coroutineScope: ChannelScope,
                              private val block: (suspend CoroutineScope.(T) -> Unit)
) :
    Observer<T> {
    override fun onChanged(value: T) {
        coroutineScope.launch {
            block.invoke(this, value)
        }
    }
}
