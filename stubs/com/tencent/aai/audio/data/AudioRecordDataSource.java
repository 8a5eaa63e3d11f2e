// Stand-in for the Tencent Cloud speech recognition SDK (com.tencent.aai, not served): a plain stand-in without the
// recognition service; the microphone source of a request.
package com.tencent.aai.audio.data;

public class AudioRecordDataSource {
    private final boolean saveAudio;

    public AudioRecordDataSource(boolean saveAudio) {
        this.saveAudio = saveAudio;
    }
}
