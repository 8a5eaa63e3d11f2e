/*
 * Binds an ExoPlayer held in Compose state to the host lifecycle through a disposable-effect
 * helper. It registers an observer that pauses on pause and stops on stop. On resume it
 * re-prepares and restarts only the player whose article is the pager's current page.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.alrezo.tornado.model.bean.EinsteinContentListModel

// Pause player when user pressed on notifications bar or moves to another app
private fun DisposableEffectScope.articleVideoLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    addressModels: List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>,
    pageState: PagerState,
    article: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    currentPlayer: MutableState<ExoPlayer?>,
    showPlay: MutableState<Boolean>
): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                currentPlayer.value?.pause()
            }

            Lifecycle.Event.ON_RESUME -> {
                // Only the video on the visible page resumes playback
                (addressModels[pageState.currentPage].addressKeyID == article.addressKeyID).run {
                    if (this) {
                        currentPlayer.value?.apply {
                            // ON_STOP calls stop(), which leaves the player idle, so prepare() is
                            // needed before play() can produce output.
                            if (playbackState == Player.STATE_IDLE) {
                                prepare()
                            }
                        }
                        // When showPlay is true the player is prepared but left paused.
                        if (showPlay.value.not()) currentPlayer.value?.play()
                    }
                }
            }

            Lifecycle.Event.ON_STOP -> {
                currentPlayer.value?.stop()
            }
            else -> {}
        }
    }

    val lifecycle = lifecycleOwner.lifecycle
    // addObserver replays events up to the lifecycle's current state, so ON_RESUME fires
    // immediately if the owner is already resumed.
    lifecycle.addObserver(observer)
    // When existing the Composable, remove the observer
    return onDispose {
        lifecycle.removeObserver(observer)
    }
}
