/*
 * Runs when the Compose effect leaves composition. It stops lifecycle callbacks to the observer,
 * then releases the player and clears it from the view.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView

class PlayerObserverDisposer(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: PlayerLifecycleObserver,
    private val playerView: PlayerView
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        playerView.player?.release()
        playerView.player = null
    }
}
