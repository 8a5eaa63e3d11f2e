/*
 * Copies each change in the player's isPlaying value into a Compose state, so the UI follows play
 * and pause.
 */
package com.lornera.app.v3.wemedia.tok

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

class PlayingListener(private val playingState: MutableState<Boolean>) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        setPlaying(playingState, isPlaying)
    }
}
