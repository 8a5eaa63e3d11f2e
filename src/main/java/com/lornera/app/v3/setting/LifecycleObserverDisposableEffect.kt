/*
 * Returned from a DisposableEffect so that, when the effect is disposed, the observer is removed
 * from its lifecycle owner and gets no further lifecycle events.
 */
package com.lornera.app.v3.setting

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposableEffect(private val lifecycleOwner: LifecycleOwner, private val observer: LifecycleEventObserver) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
