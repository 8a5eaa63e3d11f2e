/*
 * Handles taps on a seek slider: a press marks it touched, and a completed tap jumps playback to
 * the tapped point and resumes it.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer

private class TapSeekHandler(
    private val touched: MutableState<Boolean>,
    private val sliderWidthDp: Int,
    private val duration: MutableLongState,
    private val currentPosition: MutableLongState,
    private val player: MutableState<ExoPlayer?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The tap's x offset is converted to dp and scaled by duration; e.g. x at 150 dp on a 300
        // dp slider with a 60000 ms duration gives 30000 ms. Unlike drags, the result is not
        // clamped.
        detectTapGestures(
            onPress = {
                touched.value = true
            },
            onTap = {
                touched.value = false
                currentPosition.longValue =
                    (it.x.toDp().value / sliderWidthDp * duration.longValue).toLong()
                player.value?.seekTo(currentPosition.longValue)
                player.value?.play()
            }
        )
    }
}
