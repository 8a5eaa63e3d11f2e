package com.alrezo.tornado.uiv2.monitor.room

import androidx.media3.common.Player

/** Silences the player's own output (the device volume is left alone). */
fun Player.mute() {
    volume = 0f
}

/** Gives the player its full output volume back. */
fun Player.unmute() {
    // 1 is the top of the range; a level set before mute is not restored.
    volume = 1f
}
