// Stand-in for the Tencent Cloud speech recognition SDK (com.tencent.aai, not served): a plain stand-in without the
// recognition service; told when no voice arrives in time.
package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

public interface AudioRecognizeTimeoutListener {
    void onFirstVoiceFlowTimeout(AudioRecognizeRequest request);

    void onNextVoiceFlowTimeout(AudioRecognizeRequest request);
}
