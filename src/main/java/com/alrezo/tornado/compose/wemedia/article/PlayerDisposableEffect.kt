/*
 * Cleans up when the effect leaves composition: the player is released and the lifecycle observer
 * is removed, but only when articleDetailsState.show is false.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.exoplayer.ExoPlayer

private class PlayerDisposableEffect(
    private val articleDetailsState: ArticleDetailsState,
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val player: MutableState<ExoPlayer?>,
) : DisposableEffectResult {
    override fun dispose() {
        // While the details are still shown, both the player and the observer stay in place.
        if (!articleDetailsState.show) {
            player.value?.release()
            lifecycle.removeObserver(observer)
        }
    }
}
