/*
 * Receives speech-recognition timeouts for the first and the following voice flows but ignores
 * both, so neither timeout triggers any action.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import com.tencent.aai.listener.AudioRecognizeTimeoutListener
import com.tencent.aai.model.AudioRecognizeRequest

class RecognizeTimeoutListener : AudioRecognizeTimeoutListener {
    override fun onFirstVoiceFlowTimeout(request: AudioRecognizeRequest) {
    }

    override fun onNextVoiceFlowTimeout(request: AudioRecognizeRequest) {
    }
}
