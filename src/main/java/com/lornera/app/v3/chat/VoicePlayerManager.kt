package com.lornera.app.v3.chat

import android.media.MediaPlayer
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 语音消息播放：同一时间只播放一条，再次点击正在播放的消息则停止。
 */
class VoicePlayerManager {

    companion object {
        private const val TAG = "VoicePlayerManager"
    }

    private var player: MediaPlayer? = null
    private val _playingKey = MutableStateFlow<String?>(null)

    /** Key of the message being played, or null. */
    val playingKey: StateFlow<String?> = _playingKey

    /** Plays [source] (a local path or a URL) for the message [key], or stops it if it is the one playing. */
    fun toggle(key: String, source: String?) {
        // Tapping the message that is playing stops it and starts nothing.
        if (_playingKey.value == key) {
            stop()
            return
        }
        // The previous player is always released first, so at most one exists.
        stop()
        // A null or empty source only stops what was playing.
        if (source.isNullOrEmpty()) return
        try {
            player = MediaPlayer().apply {
                setDataSource(source)
                setOnCompletionListener { stop() }
                // Returning true marks the error as handled, so the completion listener is not
                // called as well.
                setOnErrorListener { _, what, extra ->
                    Log.e(TAG, "play error $what/$extra")
                    stop()
                    true
                }
                // prepareAsync does not block. Playback begins only once preparation finishes.
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
            // Set before preparation ends, so the message already shows as playing while it loads.
            _playingKey.value = key
        } catch (e: Exception) {
            Log.e(TAG, "play failed", e)
            stop()
        }
    }

    fun stop() {
        player?.let {
            // stop() throws when the player is not yet prepared. Catching it lets release() still
            // run.
            runCatching { it.stop() }
            it.release()
        }
        player = null
        _playingKey.value = null
    }

    fun release() = stop()
}
