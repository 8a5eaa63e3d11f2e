/*
 * Implements DisposableEffectResult, so disposing the effect removes the observer from the owner's
 * lifecycle and its callbacks stop.
 */
package com.alrezo.tornado.compose.console

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class DisposeObserverEffect constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val observerForMainActivity: ObserverForMainActivity
) :
    DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observerForMainActivity)
    }
}
