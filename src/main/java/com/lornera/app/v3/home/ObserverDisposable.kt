/*
 * Ties a main-activity lifecycle observer to a Compose disposable effect, so that leaving the
 * composition detaches it from the owner's lifecycle.
 */
package com.lornera.app.v3.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ObserverForMainActivity,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
