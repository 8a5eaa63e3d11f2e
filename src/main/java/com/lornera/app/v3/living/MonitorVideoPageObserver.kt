/*
 * Pauses playback when the lifecycle pauses, resumes it only if that pause came from here, and
 * releases the player on destroy.
 */
package com.lornera.app.v3.living

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView

class MonitorVideoPageObserver(
    private val playerView: PlayerView,
) : DefaultLifecycleObserver {
    /**
     * Set only when onPause itself stopped playback, so a video the user paused stays paused on
     * resume.
     */
    private var pausedOnPause = false

    override fun onPause(owner: LifecycleOwner) {
        //播放被系统挂起时，是否在播放？
        if (playerView.player?.isPlaying == true) {
            //暂停播放
            playerView.player?.pause()
            pausedOnPause = true
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        //播放恢复时，只恢复 onPause 暂停的播放
        if (pausedOnPause) {
            pausedOnPause = false
            playerView.player?.play()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        playerView.player?.release()
        playerView.player = null
    }
}
