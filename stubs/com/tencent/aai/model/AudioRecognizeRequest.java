// Stand-in for the Tencent Cloud speech recognition SDK (com.tencent.aai, not served): a plain stand-in without the
// recognition service; what is to be recognized and how.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.AudioRecordDataSource;

public class AudioRecognizeRequest {
    private AudioRecordDataSource dataSource;
    private int filterModal;
    private int needvad;

    public static class Builder {
        private final AudioRecognizeRequest request = new AudioRecognizeRequest();

        public Builder pcmAudioDataSource(AudioRecordDataSource source) {
            request.dataSource = source;
            return this;
        }

        public Builder setFilterModal(int filterModal) {
            request.filterModal = filterModal;
            return this;
        }

        public Builder setNeedvad(int needvad) {
            request.needvad = needvad;
            return this;
        }

        public AudioRecognizeRequest build() {
            return request;
        }
    }
}
