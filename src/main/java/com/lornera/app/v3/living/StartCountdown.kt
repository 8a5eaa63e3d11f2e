/*
 * Steps startLiveCountDown through 3, 2, 1 and 0 one second apart, then sets liveState to 2 and
 * waits 500 ms.
 */
package com.lornera.app.v3.living

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

suspend fun CoroutineScope.startCountdown(viewModel: LiveRoomViewModel) {
    with(viewModel) {
        for (i in 3 downTo 0) {
            with(startLiveCountDown) {
                value = i
                // There is no pause after 0, so liveState changes right after the last tick.
                if (i > 0) delay(1000L)
            }
        }
        liveState.value = 2
        delay(500L)
        // 每 500 毫秒启动一次关闭任务
        while (true) {
            val dismiss = async { }
            delay(500)
        }
    }
}
