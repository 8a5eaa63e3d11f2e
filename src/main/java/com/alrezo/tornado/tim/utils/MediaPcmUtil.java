/*
 * Plays raw PCM files (16 kHz, mono, 16-bit) through one shared AudioTrack in stream mode, fed by
 * a background thread. play stops any current playback, starts the track, and records the uuid and
 * a fresh token. A worker then copies the file into the track in chunks of the minimum buffer
 * size. The token lets only the newest worker reset the playing state and notify the listener when
 * it ends, while stop resets state directly and closes the stream to end the worker. getFileHeader
 * separately returns a file's first four bytes as hex.
 */
package com.alrezo.tornado.tim.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MediaPcmUtil {
    public static final String TAG = "MediaPcmUtil";
    private static final MediaPcmUtil instance = new MediaPcmUtil();
    /**
     * Smallest buffer the device accepts for this format; used both as the track buffer and as the
     * size of each read chunk.
     */
    private final int minBufferSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
    /**
     * Created once with the singleton and reused by every playback, so play must call play() on it
     * again after each stop.
     */
    private final AudioTrack mAudioTrack =
            new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
    /**
     * Stream of the newest worker, published so stop can close it from another thread.
     */
    private FileInputStream mFileInputStream;
    /**
     * Set by the worker only after the file opens, so isPlaying can still read false just after
     * play returns.
     */
    private boolean mIsPlaying;
    private String mPlayUUID;
    /**
     * Identity token of the newest play call; a worker holding a different token has been
     * replaced.
     */
    private Object mPlayToken;

    private MediaPcmUtil() {
    }

    public static MediaPcmUtil getInstance() {
        return instance;
    }

    public void play(final String path, String uuid) {
        final File file = new File(path);
        // A missing file returns at once: no state changes and no listener call.
        if (!file.exists())
            return;
        //如果是播放状态，就停止
        if (isPlaying()) {
            // Stops the current playback first, which fires the completion listener; its reader
            // thread then ends on the closed stream and leaves the new playback's state alone.
            stop();
        }

        mAudioTrack.play();
        mPlayUUID = uuid;
        final Object token = new Object();
        mPlayToken = token;
        new Thread(() -> {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(file);
                mFileInputStream = stream;
                // Example: with a 1280-byte minimum, a 4000-byte file is written as 1280, 1280,
                // 1280 and 160 bytes. In stream mode write blocks until each chunk is queued,
                // which paces the loop to playback.
                byte[] bytes = new byte[minBufferSize];
                int len;
                mIsPlaying = true;
                while ((len = stream.read(bytes)) != -1) {
                    mAudioTrack.write(bytes, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Only the worker of the newest play clears state and notifies the listener; an
                // older worker whose stream was closed skips this.
                if (mPlayToken == token) {
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion(null);
                    }
                    mIsPlaying = false;
                    mPlayUUID = null;
                }
                try {
                    stream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void stop() {
        mAudioTrack.stop();
        mIsPlaying = false;
        mPlayUUID = null;
        // Fires the listener at once, and the worker's finally fires it again when its read fails,
        // unless a new play has started meanwhile.
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(null);
        }
        if (mFileInputStream != null) {
            try {
                mFileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public String getPlayUUID() {
        return mPlayUUID;
    }

    /**
     * Reuses MediaPlayer's listener type, but every call here passes null, since no MediaPlayer is
     * involved.
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    public void setOnCompletionListener(final MediaPlayer.OnCompletionListener onCompletionListener) {
        mOnCompletionListener = onCompletionListener;
    }

    /**
     * 输出文件头信息
     *
     * @param path 文件绝对路径
     * @return 二进制文件头
     */
    public static String getFileHeader(String path) {
        // Returns null if the file cannot be opened. Bytes that the read does not fill stay 0 and
        // are still converted, so a 2-byte file yields 8 hex digits ending in "0000".
        String value = null;
        FileInputStream is = null;
        try {
            is = new FileInputStream(path);
            byte[] b = new byte[4];
            /*
             * int read() 从此输入流中读取一个数据字节。
             * int read(byte[] b) 从此输入流中将最多 b.length 个字节的数据读入一个 byte 数组中。
             * int read(byte[] b, int off, int len) 从此输入流中将最多 len 个字节的数据读入一个 byte 数组中。
             */
            is.read(b, 0, b.length);
            value = bytesToHexString(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * 转换为字节数组为16进制字串
     *
     * @param src 字节数组
     * @return 16进制字串
     */
    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input gives null rather than an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (byte aSrc : src) {
            // Masking turns the signed byte into 0–255, so byte -1 becomes 255 and prints "FF".
            int v = aSrc & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            // Pads values below 16 to two characters: 10 gives "A", which is written as "0A".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
}
