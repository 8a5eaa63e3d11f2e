/*
 * Flow collector that maps each integer code to a pusher action, launching the suspending ones in
 * the view model's scope so emit returns without waiting for them.
 */
package com.lornera.app.v3.living

import androidx.lifecycle.viewModelScope
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Reacts to the numeric push status codes of the live room
internal class PushEventCollector(
    private val model: LiveRoomViewModel,
    private val scope: CoroutineScope
) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        when (value) {
            // Code 1 needs no action, and codes not listed here are ignored as well.
            1 -> {}
            -1 -> model.viewModelScope.launch { pushRetry(model) }
            2 -> {
                val rtmp = model.roomModel.value?.mobilePushRTMP
                // Starting a push needs the room's RTMP address; without it a toast is shown and
                // nothing is launched.
                if (rtmp == null) {
                    ToastUtil.showToast("推流地址异常")
                    return
                }
                model.viewModelScope.launch { startPush(model, rtmp) }
            }
            3 -> model.viewModelScope.launch { pushResume(model) }
            -3 -> model.viewModelScope.launch {
                // Mutes before pausing, then clears pushEvent.
                model.pusher.setMute(true)
                model.pusher.pause()
                model.pushEvent.value = ""
            }
            -2 -> {
                // Code -2 stops the push at once, without launching a coroutine, then clears
                // pushEvent.
                model.pusher.stopPush()
                model.pushEvent.value = ""
            }
        }
    }
}
