/*
 * Turns horizontal drags on the progress bar into a new playback position. While the finger moves,
 * only the shared currentPosition state changes. When the finger lifts, the player seeks to that
 * position and resumes, and touched is cleared.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer
import kotlin.math.max
import kotlin.math.min

@OptIn(ExperimentalFoundationApi::class)
/**
 * 视频播放，拖动进度条触发视频进度快进
 */
internal class ArticleVideoDragSeekHandler(
    private val playerState: MutableState<ExoPlayer?>,
    private val currentPosition: MutableLongState,
    private val touched: MutableState<Boolean>,
    private val sliderWidthDp: Int,
    private val duration: MutableLongState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Each drag delta is converted from px to dp, scaled by duration per slider dp, added to
        // the position and clamped to 0..duration. For example, a 30 dp drag on a 300 dp slider
        // with a 60000 ms video adds 6000 ms.
        detectHorizontalDragGestures(onDragEnd = {
            playerState.value?.seekTo(currentPosition.value)
            playerState.value?.play()
            touched.value = false
        }, onHorizontalDrag = { change, dragAmount ->
            change.consume()
            currentPosition.value = min(
                max(
                    0L,
                    currentPosition.value + (dragAmount.toDp().value / sliderWidthDp * duration.value).toLong()
                ), duration.value
            )
        })
    }
}
