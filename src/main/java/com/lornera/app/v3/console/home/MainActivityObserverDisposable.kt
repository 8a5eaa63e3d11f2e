/*
 * Uses the same disposal pattern for a MainActivityObserver: dispose removes it from the owner's
 * lifecycle, so it gets no further lifecycle callbacks after the effect ends.
 */
package com.lornera.app.v3.console.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.v3.console.MainActivityObserver

class MainActivityObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: MainActivityObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer) // 移除生命周期监听器
    }
}
