/*
 * Thin inline accessors wrap the Compose state holders for the video player, and two private
 * routines build on them. updatePlaybackPositions copies duration, buffered position and current
 * position from the ExoPlayer into long states and mirrors the current position onto the address
 * bean. togglePlayback flips between play and pause. Both read the player through getPlayer at
 * every step, so a null player yields zeros or no-ops instead of an exception.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.alrezo.tornado.model.bean.EinsteinContentListModel

/**
 * Each accessor only reads or writes the state's value, and a write recomposes whatever reads that
 * state.
 */
internal inline fun readFlag(state: MutableState<Boolean>): Boolean = state.value
internal inline fun writeFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal inline fun getPlayer(state: MutableState<ExoPlayer?>): ExoPlayer? = state.value
private inline fun readPaused(state: MutableState<Boolean>): Boolean = state.value
private inline fun writePaused(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal inline fun readCount(state: MutableIntState): Int = state.intValue
internal inline fun readDuration(state: MutableLongState): Long = state.longValue
private inline fun readBufferedPosition(state: MutableLongState): Long = state.longValue
internal inline fun readCurrentPosition(state: MutableLongState): Long = state.longValue
private inline fun readSeeking(state: MutableState<Boolean>): Boolean = state.value
internal inline fun writeSeeking(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal inline fun readIndex(state: MutableIntState): Int = state.intValue
/**
 * Example: with a player at 12000 ms and no seek in progress, currentState and
 * avmb.localCurrentPosition both become 12000. While seeking, both keep whatever value they held
 * before.
 */
private fun updatePlaybackPositions(
    playerState: MutableState<ExoPlayer?>,
    durationState: MutableLongState,
    bufferedState: MutableLongState,
    avmb: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    isSeekingState: MutableState<Boolean>,
    currentState: MutableLongState,
) {
    // Each read sits in its own runCatching, so a failure in one still lets the others update.
    // With no player, the value falls back to 0L.
    runCatching {
        durationState.longValue = getPlayer(playerState)?.duration ?: 0L
    }
    runCatching {
        bufferedState.longValue = getPlayer(playerState)?.bufferedPosition ?: 0L
    }
    // The current position is left alone while the user is seeking
    runCatching {
        if (!readSeeking(isSeekingState)) {
            currentState.longValue = getPlayer(playerState)?.currentPosition ?: 0L
            // The bean only gets a position freshly read from the player, never the value held
            // during a seek.
            avmb.localCurrentPosition = readCurrentPosition(currentState)
        }
    }
}
/**
 * The value stored in isPlayingState goes through writePaused, so it is true after the pause
 * branch and false after the play branch.
 */
private fun togglePlayback(
    onPlayOrPause: () -> Unit,
    playerState: MutableState<ExoPlayer?>,
    isPlayingState: MutableState<Boolean>,
) {
    // A null player counts as not playing, so the else branch runs and play() is skipped by the
    // safe call.
    if (getPlayer(playerState)?.isPlaying == true) {
        // The flag is written before the player call, so the UI state changes even when there is
        // no player.
        writePaused(isPlayingState, true)
        getPlayer(playerState)?.pause()
        // onPlayOrPause fires only on the pause path, not when playback starts.
        onPlayOrPause()
    } else {
        writePaused(isPlayingState, false)
        getPlayer(playerState)?.play()
    }
}
