// Stand-in for WavCache of the Tencent Cloud speech recognition SDK (com.tencent.aai, not served): wraps a recorded
// PCM file (16 kHz, mono, 16-bit) in a WAV header; dir/name.pcm becomes dir/name.wav.
package com.tencent.aai.audio.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavCache {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final int BITS = 16;

    public static void makePCMFileToWAVFile(String directory, String pcmName) {
        File pcm = new File(directory, pcmName);
        int dot = pcmName.indexOf('.');
        File wav = new File(directory, (dot >= 0 ? pcmName.substring(0, dot) : pcmName) + ".wav");
        long dataLength = pcm.length();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) (36 + dataLength)).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) CHANNELS)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * CHANNELS * BITS / 8)
                .putShort((short) (CHANNELS * BITS / 8)).putShort((short) BITS)
                .put("data".getBytes()).putInt((int) dataLength);
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wav)) {
            out.write(header.array());
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException ignored) {
            // no WAV file is made; the caller's send then fails on the missing file
        }
    }
}
