/*
 * Jumps playback to the tapped point on the progress bar. A press marks the bar as touched. A
 * completed tap clears that flag, sets currentPosition, seeks the player and resumes playback.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer

@OptIn(ExperimentalFoundationApi::class)
/**
 * 视频播放，点击进度条，视频快进到指定位置
 */
internal class ArticleVideoTapSeekHandler(
    private val touched: MutableState<Boolean>,
    private val sliderWidthDp: Int,
    private val duration: MutableLongState,
    private val currentPosition: MutableLongState,
    private val playerState: MutableState<ExoPlayer?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The tap x in px is converted to dp and scaled by duration per slider dp, with no
        // clamping. For example, 75 dp on a 300 dp slider with a 60000 ms video gives 15000 ms.
        // touched is cleared only on a completed tap.
        detectTapGestures(onPress = {
            touched.value = true
        }, onTap = {
            touched.value = false
            currentPosition.value = (it.x.toDp().value / sliderWidthDp * duration.value).toLong()
            playerState.value?.seekTo(currentPosition.value)
            playerState.value?.play()
        })
    }
}
