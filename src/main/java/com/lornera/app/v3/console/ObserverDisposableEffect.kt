/*
 * Disposal result that removes the given observer from the owner's lifecycle, so its callbacks
 * stop when the effect is disposed.
 */
package com.lornera.app.v3.console

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class ObserverDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: MainActivityObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
