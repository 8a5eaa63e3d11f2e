package com.alrezo.tornado.tim.utils

import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Plays voice audio through a shared IjkPlayer instance.
 */
object IjkAudioPlayerUtils {

    /**
     * One player is created at class load and shared by every caller, so starting it resumes
     * whatever source was last prepared on it.
     */
    val ijkMediaPlayer = IjkMediaPlayer()

    fun play() {
        ijkMediaPlayer.start()
    }
}
