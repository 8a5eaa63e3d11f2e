/*
 * Converts a WAV file to MP3 using the QCloudLameUtil encoder. Samples are read in chunks of up to
 * 2048, and each encoded chunk is written to the output file. The order is fixed. First the
 * encoder is set up with the input's sample rate and channel count, then chunks are streamed until
 * a read returns nothing. Next the reader is closed and the encoder is flushed. The output stream
 * is flushed and closed before the encoder is closed.
 */
package com.alrezo.tornado.lame;

import com.tencent.cloud.qcloudasrsdk.QCloudLameUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class Lame {
    private static final int CHUNK_SIZE = 2048;


    /**
     * The input file must exist or FileNotFoundException is thrown before anything is opened;
     * FileOutputStream creates or truncates the output.
     */
    public static void encode(File inputFile, File outputFile) throws Exception {
        if (!inputFile.exists()) {
            throw new FileNotFoundException();
        }
        WaveReader waveReader = new WaveReader(inputFile);
        waveReader.openWave();
        int numChannels = waveReader.getChannels();
        short[] shortLeftBuffer = new short[CHUNK_SIZE];
        short[] shortRightBuffer = new short[CHUNK_SIZE];
        byte[] mp3buf = new byte[CHUNK_SIZE];
        // The input and output rates are both the WAV's own rate; the last two arguments are fixed
        // values.
        QCloudLameUtil.init(waveReader.getSampleRate(), numChannels, waveReader.getSampleRate(), 128, 5);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
        while (true) {
            try {
                int readCount;
                // Only a count of exactly 2 takes the two-buffer read; any other count is read as
                // a single channel.
                if (numChannels == 2) {
                    readCount = waveReader.read(shortLeftBuffer, shortRightBuffer, CHUNK_SIZE);
                } else {
                    readCount = waveReader.read(shortLeftBuffer, CHUNK_SIZE);
                }
                // A count of 0 or less ends the loop.
                if (readCount > 0) {
                    int encodedSize;
                    if (numChannels == 2) {
                        encodedSize = QCloudLameUtil.encode(shortLeftBuffer, shortRightBuffer, readCount, mp3buf);
                    } else {
                        // For one channel the same buffer is passed as both left and right input.
                        encodedSize = QCloudLameUtil.encode(shortLeftBuffer, shortLeftBuffer, readCount, mp3buf);
                    }
                    // The encoder may return 0 for a chunk, in which case nothing is written.
                    if (encodedSize > 0) {
                        bufferedOutputStream.write(mp3buf, 0, encodedSize);
                    }
                } else {
                    break;
                }
            } catch (Exception exception) {
                throw exception;
            }

        }
        waveReader.closeWaveFile();
        // Drains data the encoder still holds; it must follow the last encode and come before the
        // stream is closed.
        int flushResult = QCloudLameUtil.flush(mp3buf);
        if (flushResult > 0) {
            bufferedOutputStream.write(mp3buf, 0, flushResult);
        }
        bufferedOutputStream.flush();
        bufferedOutputStream.close();
        QCloudLameUtil.close();
    }
}
