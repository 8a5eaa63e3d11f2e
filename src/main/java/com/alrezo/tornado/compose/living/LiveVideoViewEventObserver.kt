/*
 * A LiveData observer that launches block in the channel scope for each value received, passing
 * that value to it.
 */
package com.alrezo.tornado.compose.living

import androidx.lifecycle.Observer
import com.drake.channel.ChannelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LiveVideoViewEventObserver<T>(
    private val coroutineScope: ChannelScope,
    private val block:(suspend CoroutineScope.(Any?) -> Unit)
) : Observer<T> {
    override fun onChanged(o: T) {
        coroutineScope.launch {
            block.invoke(this, o)
        }
    }
}
