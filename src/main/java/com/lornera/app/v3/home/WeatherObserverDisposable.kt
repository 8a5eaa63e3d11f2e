/*
 * Removes a weather lifecycle observer from its owner when the Compose disposable effect that
 * returned this object is disposed.
 */
package com.lornera.app.v3.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class WeatherObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: WeatherObserver
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

}
