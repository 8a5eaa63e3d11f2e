/*
 * Turns horizontal drags on a seek slider into a clamped playback position, and commits the seek
 * and resumes playback only when the drag ends.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer
import kotlin.math.max
import kotlin.math.min

private class DragSeekHandler(
    private val player: MutableState<ExoPlayer?>,
    private val currentPosition: MutableLongState,
    private val touched: MutableState<Boolean>,
    private val sliderWidthDp: Int,
    private val duration: MutableLongState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Each drag step converts the pixel delta to dp and adds its share of the slider width
        // times duration, clamped to 0..duration; e.g. 30 dp on a 300 dp slider with a 60000 ms
        // duration adds 6000 ms. onDragEnd also clears touched.
        detectHorizontalDragGestures(onDragEnd = {
            player.value?.seekTo(currentPosition.longValue)
            player.value?.play()
            touched.value = false
        }, onHorizontalDrag = { change, dragAmount ->
            change.consume()
            currentPosition.longValue = min(
                max(
                    0L,
                    currentPosition.longValue + (dragAmount.toDp().value / sliderWidthDp * duration.longValue).toLong()
                ), duration.longValue
            )
        })
    }
}
