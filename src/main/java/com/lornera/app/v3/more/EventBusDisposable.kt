/*
 * Unregisters the given subscriber from the default EventBus when a Compose disposable effect
 * ends.
 */
package com.lornera.app.v3.more

import androidx.compose.runtime.DisposableEffectResult
import org.greenrobot.eventbus.EventBus

internal class EventBusDisposable(
    private val subscriber: MoreScreenSubscriber,
) : DisposableEffectResult {

    override fun dispose() {
        EventBus.getDefault().unregister(subscriber)
    }
}
