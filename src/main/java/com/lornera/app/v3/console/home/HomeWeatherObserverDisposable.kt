/*
 * Unregisters a HomeWeatherObserver from its owner's lifecycle when the DisposableEffect is
 * disposed, so its onResume refreshes stop.
 */
package com.lornera.app.v3.console.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class HomeWeatherObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: HomeWeatherObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer) // 移除生命周期监听器
    }
}
