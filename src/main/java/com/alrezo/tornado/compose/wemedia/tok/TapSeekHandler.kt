/*
 * Handles the progress slider's gestures. A press sets touched. A tap clears touched, turns the
 * tap's x into a playback position, seeks the player there and resumes playback. The duration,
 * position and player states belong to the caller.
 */
package com.alrezo.tornado.compose.wemedia.tok

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer

/**
 * 监听点击事件，更新对应位置
 * */
class TapSeekHandler(private val touched: MutableState<Boolean>,
                     private val sliderWidthDp: Int,
                     private val duration: MutableLongState,
                     private val currentPosition: MutableLongState,
                     private val player: MutableState<ExoPlayer?>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The tap x is converted from pixels to dp to match sliderWidthDp. For example, a tap at
        // 90 dp on a 300 dp slider over a 60000 ms duration gives 0.3 × 60000 = 18000 ms. If a
        // press never becomes a tap, touched stays true.
        detectTapGestures(
            onPress = {
                //点击后状态切换为true
                touched.value = true
            },
            onTap =  {
                //点击后消失
                touched.value = false
                //点击位置除以 组件长度 乘以 时间长度 就是跳转时移

                currentPosition.longValue =
                    ((toDp(it.x).value / sliderWidthDp) * duration.longValue).toLong()
                player.value?.seekTo(currentPosition.longValue)
                player.value?.play()
            }
        )
    }
}
