/*
 * When the composable effect leaves, detaches the lifecycle observer first, then releases the
 * player and clears it from the view.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView

class MonitorVideoPageDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: MonitorVideoPageObserver,
    private val playerView: PlayerView,
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        playerView.player?.release()
        playerView.player = null
    }
}
