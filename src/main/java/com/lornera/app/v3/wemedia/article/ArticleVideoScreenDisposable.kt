/*
 * Undoes the video screen's setup when its effect leaves composition by releasing the player and
 * unregistering the lifecycle observer.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.exoplayer.ExoPlayer

/**
 * 当我们离开视频播放器这个界面时，移除这个监听
 */
class ArticleVideoScreenDisposable(
    private val articleDetailsState: ArticleDetailsState,
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val playerState: MutableState<ExoPlayer?>
) : DisposableEffectResult {
    override fun dispose() {
        // Cleanup is skipped while the article details are still shown, so the player and the
        // observer stay alive.
        if (!articleDetailsState.show) {
            playerState.value?.release()
            lifecycle.removeObserver(observer)
        }
    }
}
