/*
 * Helpers for a video screen's playback controls. The extension properties give Compose state
 * holders playback names. updatePlaybackState copies duration, buffered position and current
 * position from an optional ExoPlayer into long states, and togglePlayback pauses or resumes that
 * player. Every player access goes through currentPlayer, so a null player gives 0 positions and
 * commands that do nothing.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.alrezo.tornado.model.bean.EinsteinContentListModel

private fun currentPlayer(playerState: MutableState<ExoPlayer?>): ExoPlayer? = playerState.value

private var MutableState<Boolean>.playbackReady: Boolean
    get() = value
    set(newValue) {
        value = newValue
    }

private var MutableState<Boolean>.isPaused: Boolean
    get() = value
    set(newValue) {
        value = newValue
    }

private val MutableIntState.currentSecond: Int
    get() = intValue

private val MutableLongState.durationMs: Long
    get() = longValue

private val MutableLongState.bufferedPositionMs: Long
    get() = longValue

private val MutableLongState.currentPositionMs: Long
    get() = longValue

private var MutableState<Boolean>.isSeeking: Boolean
    get() = value
    set(newValue) {
        value = newValue
    }

private val MutableIntState.holdSecond: Int
    get() = intValue

// Reads duration, buffered and current position from the player; the current position is left alone while seeking.
private fun updatePlaybackState(
    playerState: MutableState<ExoPlayer?>,
    durationMsState: MutableLongState,
    bufferedPositionMsState: MutableLongState,
    resource: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    isSeekingState: MutableState<Boolean>,
    currentPositionMsState: MutableLongState,
) {
    // Each read has its own runCatching, so one throwing read does not block the others, and a
    // failed read keeps the previous state value.
    runCatching {
        durationMsState.longValue = currentPlayer(playerState)?.duration ?: 0L
    }
    runCatching {
        bufferedPositionMsState.longValue = currentPlayer(playerState)?.bufferedPosition ?: 0L
    }
    runCatching {
        // Skipping this update while seeking keeps the dragged slider position from being
        // overwritten by the player's position.
        if (!isSeekingState.isSeeking) {
            currentPositionMsState.longValue = currentPlayer(playerState)?.currentPosition ?: 0L
            resource.localCurrentPosition = currentPositionMsState.currentPositionMs
        }
    }
}

private fun togglePlayback(
    onSliderStopChanged: () -> Unit,
    playerState: MutableState<ExoPlayer?>,
    isPausedState: MutableState<Boolean>,
) {
    // A null player counts as not playing, so it takes the resume branch and clears isPaused
    // without playing anything.
    if (currentPlayer(playerState)?.isPlaying == true) {
        isPausedState.isPaused = true
        currentPlayer(playerState)?.pause()
        // This callback runs only when pausing, never when resuming.
        onSliderStopChanged()
    } else {
        isPausedState.isPaused = false
        currentPlayer(playerState)?.play()
    }
}
