// Stand-in for the Tencent Cloud speech recognition SDK (com.tencent.aai, not served): a plain stand-in without the
// recognition service; the silence and timeout settings.
package com.tencent.aai.model.type;

public class AudioRecognizeConfiguration {
    private boolean silentDetectTimeOut = true;
    private int audioFlowSilenceTimeOut = 5000;

    public static class Builder {
        private final AudioRecognizeConfiguration config = new AudioRecognizeConfiguration();

        public Builder setSilentDetectTimeOut(boolean enable) {
            config.silentDetectTimeOut = enable;
            return this;
        }

        public Builder audioFlowSilenceTimeOut(int millis) {
            config.audioFlowSilenceTimeOut = millis;
            return this;
        }

        public AudioRecognizeConfiguration build() {
            return config;
        }
    }
}
