/*
 * Initializes each emitted live pusher with the view model's context and push config, then
 * attaches info and network listeners that report into the view model. Every callback writes its
 * own name into pushEvent, so that field holds the most recent event. Preview start and stop
 * toggle previewLive on the main dispatcher, and push start sets liveState to 2. A single shared
 * job drives a once-per-second liveTimeCounter that push start resets, restart relaunches and stop
 * halts.
 */
package com.lornera.app.v3.living

import androidx.lifecycle.viewModelScope
import com.alivc.live.pusher.AlivcLivePushInfoListener
import com.alivc.live.pusher.AlivcLivePushNetworkListener
import com.alivc.live.pusher.AlivcLivePushStatsInfo
import com.alivc.live.pusher.AlivcLivePusher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PusherCollector(private val viewModel: LiveRoomViewModel): FlowCollector<AlivcLivePusher> {
    override suspend fun emit(pusher: AlivcLivePusher) {
        // Init runs before the listeners are set, using whatever config values the other
        // collectors have stored by then.
        pusher.init(viewModel.context, viewModel.alivcLivePushConfig)
        pusher.setLivePushInfoListener(object : AlivcLivePushInfoListener() {
            override fun onPreviewStarted(pusher: AlivcLivePusher) {
                viewModel.pushEvent.value = "onPreviewStarted"
                // The watermark is requested again on every preview start.
                pusher.addWaterMark(viewModel.water,0.123f,0.123f,0.123f)
                // State flags are written on the main dispatcher rather than directly on the
                // callback's thread.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.previewLive.value = true
                }
            }
            override fun onPreviewStopped(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onPreviewStopped"
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.previewLive.value = false
                }
            }
            // Holds the running ticker and is shared by the start, restart and stop callbacks,
            // which cancel it before launching another so only one ticker adds to the count.
            var job: Job? = null

            // Increments the live duration counter once per second
            fun countTime() {
                // The first increment comes one second after launch, e.g. 0 at start, 1 after one
                // second, 5 after five; the loop ends only when the job is cancelled.
                job = viewModel.viewModelScope.launch {
              delay(1000)
              while (true) {
                  viewModel.liveTimeCounter.value += 1
                         delay(1000)
                     }
                }
            }
            override fun onPushStarted(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onPushStarted"
                // The counter is reset to 0 here, while the restart callback keeps the count
                // running.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.liveState.value = 2
                    viewModel.liveTimeCounter.value = 0L
                }

                // Cancelling before countTime keeps a repeated start from leaving a second ticker
                // adding to the count.
                job?.cancel()
                job = null
                countTime()
            }


            // Pause and resume only record the event; the ticker keeps counting through a pause.
            override fun onPushPaused(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onPushPaused"

            }
            override fun onPushResumed(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onPushResumed"

            }
            override fun onPushRestarted(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onPushRestarted"
                // Restart relaunches the ticker without resetting liveTimeCounter, so the duration
                // continues from its current value.
                job?.cancel()
                job = null
                countTime()
            }
            override fun onPushStopped(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onPushStopped"

                // Stopping halts the ticker but leaves liveTimeCounter at its last value.
                job?.cancel()
                job = null
            }
            override fun onFirstFramePreviewed(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onFirstFramePreviewed"

            }
            override fun onFirstFramePushed(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onFirstFramePushed"

            }
            override fun onDropFrame(pusher: AlivcLivePusher?, countBef: Int, countAft: Int) {
                viewModel.pushEvent.value = "onDropFrame"

            }
            override fun onAdjustBitrate(pusher: AlivcLivePusher?, curBr: Int, targetBr: Int) {
                viewModel.pushEvent.value = "onAdjustBitrate"

            }
            override fun onAdjustFps(pusher: AlivcLivePusher?, fps: Int, resolution: Int) {
                viewModel.pushEvent.value = "onAdjustFps"

            }
            override fun onPushStatistics(
                pusher: AlivcLivePusher?,
                statistics: AlivcLivePushStatsInfo?
            ) {
                viewModel.pushEvent.value = "onPushStatistics"

            }
        })
        // Network callbacks only record their event name; none changes liveState or the ticker.
        pusher.setLivePushNetworkListener(object : AlivcLivePushNetworkListener() {
            override fun onNetworkPoor(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onNetworkPoor"


            }
            override fun onNetworkRecovery(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onNetworkRecovery"

            }
            override fun onReconnectStart(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onReconnectStart"

            }
            override fun onConnectionLost(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onConnectionLost"

            }
            override fun onReconnectFail(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onReconnectFail"

            }
            override fun onReconnectSucceed(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onReconnectSucceed"

            }
            override fun onSendDataTimeout(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onSendDataTimeout"

            }
            override fun onConnectFail(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onConnectFail"

            }
            // Records the event and returns null for the requested string.
            override fun onPushURLAuthenticationOverdue(pusher: AlivcLivePusher?): String? {
                viewModel.pushEvent.value = "onPushURLAuthenticationOverdue"
                return null
            }
            override fun onSendMessage(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onSendMessage"

            }
            override fun onPacketsLost(pusher: AlivcLivePusher?) {
                viewModel.pushEvent.value = "onPacketsLost"

            }
        })
    }
}
