/*
 * Detaches a HomeFarmingObserver from the given lifecycle owner when disposed, so a Compose
 * DisposableEffect can return it as cleanup.
 */
package com.lornera.app.v3.console.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class FarmingObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: HomeFarmingObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
