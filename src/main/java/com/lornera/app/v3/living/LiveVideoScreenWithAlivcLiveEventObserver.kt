/*
 * Adapts a suspend block into a LiveData observer: each change launches the block in the given
 * scope, so onChanged returns without waiting for it to finish.
 */
package com.lornera.app.v3.living

import androidx.lifecycle.Observer
import com.drake.channel.ChannelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LiveVideoScreenWithAlivcLiveEventObserver<T>(
    private val coroutineScope: ChannelScope,
    private val block: suspend CoroutineScope.(T) -> Unit
) : Observer<T> {
    override fun onChanged(event: T) {
        coroutineScope.launch {
            block(event)
        }
    }
}
