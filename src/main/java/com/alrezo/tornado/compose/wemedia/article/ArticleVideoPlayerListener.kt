/*
 * Mirrors an ExoPlayer's playing flag and playback state into Compose state and, only while this
 * listener's address model is the pager's current page, recomputes whether the view model's app
 * bar is visible. Both callbacks use the same visibility rule, so playing and playState are
 * written before the rule reads them. On buffering, it also seeks to a stored local position while
 * no current position has been recorded yet.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.alrezo.tornado.model.bean.EinsteinContentListModel

internal class ArticleVideoPlayerListener(
    private val addressModels: List<EinsteinContentListModel.ContentBean.XcAddressModelsBean>,
    private val pagerState: PagerState,
    private val addressModel: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    private val viewModel: ArticleVideoImageViewModel,
    private val playing: MutableState<Boolean>,
    private val goneTime: MutableIntState,
    private val playState: MutableIntState,
    private val dragOffset: State<Offset>,
    private val videoPlayer: ExoPlayer,
    private val currentPosition: MutableLongState,
) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        playing.value = isPlaying
        // The page check compares addressKeyID values, so listeners for pages that are not current
        // only update their own state and leave the app bar alone.
        if (addressModels[pagerState.currentPage].addressKeyID == addressModel.addressKeyID) {
            // The bar shows when goneTime is non-zero, or when paused, not buffering and not
            // dragged vertically; e.g. paused in STATE_READY with dragOffset.y 0 gives true.
            viewModel.visibleAppBar.value =
                goneTime.intValue != 0 || (!playing.value && playState.intValue != Player.STATE_BUFFERING && dragOffset.value.y == 0F)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        playState.intValue = playbackState
        if (addressModels[pagerState.currentPage].addressKeyID == addressModel.addressKeyID) {
            viewModel.visibleAppBar.value =
                goneTime.intValue != 0 || (!playing.value && playState.intValue != Player.STATE_BUFFERING && dragOffset.value.y == 0F)
        }
        // The seek fires only while currentPosition still holds -1 and a positive saved position
        // exists.
        if (addressModel.localCurrentPosition > 0 && currentPosition.longValue == -1L && playbackState == Player.STATE_BUFFERING) {
            videoPlayer.seekTo(addressModel.localCurrentPosition)
        }
    }
}
