/*
 * Handles taps on a seek slider. A press marks it as touched, and a tap clears that flag, turns
 * the tap's x position into a playback position proportional to the duration, then seeks the
 * player there and plays.
 */
package com.lornera.app.v3.wemedia.tok

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer

class TapGestureHandler(
    private val touched: MutableState<Boolean>,
    private val sliderWidthDp: Int,
    private val duration: MutableLongState,
    private val currentPosition: MutableLongState,
    private val playerState: MutableState<ExoPlayer?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The new position is the tap x in dp divided by sliderWidthDp, times the duration,
        // truncated by toLong. For example, 150 / 300 × 60000 gives 30000. If there is no player,
        // the seek and play are skipped.
        detectTapGestures(
            onPress = { offset -> markTouched(offset, touched) },
            onTap = { offset ->
                setTouched(touched, false)
                setCurrentPosition(
                    currentPosition,
                    (toDp(offset.x).value / sliderWidthDp * getDuration(duration)).toLong()
                )
                getPlayer(playerState)?.seekTo(getCurrentPosition(currentPosition).toLong())
                getPlayer(playerState)?.play()
            }
        )
    }
}
