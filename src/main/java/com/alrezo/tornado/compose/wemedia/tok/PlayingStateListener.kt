/*
 * Mirrors the Media3 player's isPlaying flag into a Compose state so that the UI follows play and
 * pause.
 */
package com.alrezo.tornado.compose.wemedia.tok

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

/**
 * 监听播放状态
 * */
class PlayingStateListener(private val playing: MutableState<Boolean>): Player.Listener
{
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        //切换状态
        playing.value = isPlaying
    }
}
