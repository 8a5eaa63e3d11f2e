/*
 * Builds a speech recognition request from microphone PCM and starts it on mAaiClient, but only
 * while the mic is still touched.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import com.tencent.aai.audio.data.AudioRecordDataSource
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.type.AudioRecognizeConfiguration

fun MonitorRoomFragment2.startAudioRecognize(touch: MicTouchHandler) {
    // Without a client nothing is built or started, and no listener fires.
    if (mAaiClient != null) {
        val audioRecognizeRequest = AudioRecognizeRequest.Builder()
            .pcmAudioDataSource(AudioRecordDataSource(true))
            .setFilterModal(1)
            .setNeedvad(1)
            .build()

        val audioRecognizeConfiguration = AudioRecognizeConfiguration.Builder()
            .setSilentDetectTimeOut(false)
            .audioFlowSilenceTimeOut(60 * 1000)
            .build()

        // If the mic was released by now, recognition is never started and the built request is
        // dropped.
        if (touch.isTouch()) {
            mAaiClient!!.startAudioRecognize(
                audioRecognizeRequest,
                audioRecognizeResultListener,
                audioRecognizeStateListener,
                audioRecognizeTimeoutListener,
                audioRecognizeConfiguration
            )
        }
    }
}
