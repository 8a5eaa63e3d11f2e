/*
 * Ties one article page's ExoPlayer to the host lifecycle inside a pager of video articles.
 * observeLifecycleEffect registers an observer that passes each lifecycle event to
 * handleLifecycleEvent, and its dispose result removes the observer and releases the player. On
 * resume, only the page matching the pager's current page is prepared and played, while pause and
 * stop reach this page's player whichever page is shown.
 */
package com.alrezo.tornado.compose.wemedia.article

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

// Registers a lifecycle observer that drives the article video player and unregisters it on dispose.
private fun observeLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    list: List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>,
    pagerState: PagerState,
    theArticle: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    exoPlayerState: MutableState<ExoPlayer?>,
    userPausedState: MutableState<Boolean>,
    articleDetailsState: ArticleDetailsState,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult {
    // The observer captures the state holders themselves, so each event reads the player and pause
    // flag as they are at that moment.
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        handleLifecycleEvent(list, pagerState, theArticle, exoPlayerState, userPausedState, event)
    }
    val lifecycle = lifecycleOwner.lifecycle
    lifecycle.addObserver(lifecycleObserver);
    return disposableEffectScope.onDispose {
        lifecycle.removeObserver(lifecycleObserver)
        // Removing the observer first means no later event can reach the released player.
        articleVideoPlayer(exoPlayerState)?.release()
    }
}private fun handleLifecycleEvent(
    list: List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>,
    pagerState: PagerState,
    theArticle: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    exoPlayerState: MutableState<ExoPlayer?>,
    userPausedState: MutableState<Boolean>,
    event: Lifecycle.Event
) {
    when (event) {
        // Assumes list has an entry at pagerState.currentPage; a shorter list throws here.
        Lifecycle.Event.ON_RESUME -> {
            // Only resume the player belonging to the page currently shown in the pager.
            if(list[pagerState.currentPage].addressKeyID == theArticle.addressKeyID) {

                // ON_STOP leaves the player in STATE_IDLE, so it must be prepared again before it
                // can play.
                if (articleVideoPlayer(exoPlayerState)?.playbackState == Player.STATE_IDLE) {
                    articleVideoPlayer(exoPlayerState)?.prepare()
                }

                // A pause the user chose outlasts a background and foreground round trip: the
                // player is prepared but not started.
                if(!isArticleVideoPaused(userPausedState)){
                    articleVideoPlayer(exoPlayerState)?.play()
                }

            }
        }
        Lifecycle.Event.ON_PAUSE -> {
            articleVideoPlayer(exoPlayerState)?.pause()
        }
        Lifecycle.Event.ON_STOP -> {
            // Stopping keeps the media item, which is why resume only needs prepare.
            articleVideoPlayer(exoPlayerState)?.stop()
        }
        else -> {}
    }
}
