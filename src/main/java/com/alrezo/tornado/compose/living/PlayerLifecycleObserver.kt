/*
 * Pauses the PlayerView's player when the lifecycle pauses, and on resume restarts it only if this
 * observer paused it. On destroy it releases the player and detaches it from the view.
 */
package com.alrezo.tornado.compose.living

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView

class PlayerLifecycleObserver(private val playerView: PlayerView) : DefaultLifecycleObserver {
    /**
     * This is true only between a pause that stopped active playback and the next resume, so a
     * video the user paused stays paused.
     */
    private var pausedOnPause = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        playerView.player?.run {
            if (isPlaying) {
                playerView.player?.pause()
                pausedOnPause = true
            }
        }
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Resumes only what onPause paused.
        if (pausedOnPause) {
            pausedOnPause = false
            playerView.player?.play()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        playerView.player?.release()
        // The player is cleared so later callbacks find null and do nothing.
        playerView.player = null
    }
}
