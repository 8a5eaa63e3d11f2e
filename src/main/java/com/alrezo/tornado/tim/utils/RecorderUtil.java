package com.alrezo.tornado.tim.utils;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone as raw PCM (16 kHz, mono, 16 bit) into voice.pcm in the app cache, to be
 * turned into a WAV file and sent as a voice message. The length is counted in whole seconds.
 */
public class RecorderUtil {

    /**
     * At 16 kHz, mono and 16 bit, one second of audio is 32000 bytes of PCM.
     */
    private static final int SAMPLE_RATE = 16000;

    /**
     * The path is fixed, so each recording overwrites the previous one; the folder is made when
     * the object is created.
     */
    private final String filePath = FileUtil.getCacheFilePath("voice" + File.separator + "voice.pcm", true);
    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * The field is volatile so the writer thread sees stopRecording clear it.
     */
    private volatile boolean recording;
    private long startTime;
    private long timeInterval;

    @SuppressLint("MissingPermission")
    public void startRecording() {
        // A second start while recording is ignored.
        if (recording) {
            return;
        }
        // A negative error code from getMinBufferSize makes the AudioRecord constructor throw,
        // which the catch below handles.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
            // This frees a half-made recorder; recording stays false, so stopRecording does
            // nothing.
            release();
            return;
        }
        recording = true;
        startTime = System.currentTimeMillis();
        // The thread reads a local copy, since release() sets audioRecord to null.
        final AudioRecord record = audioRecord;
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                while (recording) {
                    int n = record.read(buffer, 0, buffer.length);
                    if (n > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        recordThread.start();
    }

    public void stopRecording() {
        if (!recording) {
            return;
        }
        // The flag is cleared first so the loop ends after its current read. join() then waits
        // before release(), so no read runs on a released recorder.
        recording = false;
        // Whole seconds, rounded down: 2900 ms gives 2.
        timeInterval = (System.currentTimeMillis() - startTime) / 1000;
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            // If interrupted, the interrupt flag is restored and the recorder is released anyway.
            Thread.currentThread().interrupt();
        }
        release();
    }

    private void release() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Length of the last recording in seconds.
     */
    public long getTimeInterval() {
        return timeInterval;
    }
}
