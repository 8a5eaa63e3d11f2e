/*
 * Copies ExoPlayer events into shared Compose state and decides app-bar visibility for one pager
 * item. The playing and playback-state callbacks each store their new value before recomputing the
 * same visibility rule, so the rule sees the latest of both. A saved position is applied during
 * buffering while the shared position is still unset.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean

@OptIn(ExperimentalFoundationApi::class)
class ArticleVideoPlayerListener(
    private val addressModels: List<XcAddressModelsBean>,
    private val pagerState: PagerState,
    private val addressModel: XcAddressModelsBean,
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
        // Only the player of the page the pager currently shows may change the app bar. The bar is
        // visible while goneTime is nonzero, or when playback is paused, not buffering and not
        // dragged vertically.
        if (addressModels[pagerState.currentPage].addressKeyID == addressModel.addressKeyID)
            viewModel.visibleAppBar.value = goneTime.value != 0 ||
                    (!playing.value && playState.value != Player.STATE_BUFFERING && dragOffset.value.y == 0f)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        playState.value = playbackState
        if (addressModels[pagerState.currentPage].addressKeyID == addressModel.addressKeyID)
            viewModel.visibleAppBar.value = goneTime.value != 0 ||
                    (!playing.value && playState.value != Player.STATE_BUFFERING && dragOffset.value.y == 0f)
        // With a positive saved position and currentPosition still at -1, each buffering state
        // seeks to the saved point. Once currentPosition moves off -1, this no longer happens.
        if (addressModel.localCurrentPosition > 0 && currentPosition.value == -1L && playbackState == Player.STATE_BUFFERING) {
            videoPlayer.seekTo(addressModel.localCurrentPosition)
        }
    }
}
