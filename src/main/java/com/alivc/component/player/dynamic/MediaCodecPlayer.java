/*
 * Plays the audio track of a URI with the platform MediaExtractor and MediaCodec: a background
 * thread feeds compressed samples to the decoder, holds each decoded PCM buffer until its
 * presentation time, and passes it with a progress event to BGMPlayerEventJNI. prepare starts
 * playback only when autoPlay is set, and start either resumes a pause or launches a new decode
 * thread. pause and stop just flip volatile flags that the thread polls; with looping on, the
 * thread rebuilds the extractor and decoder and plays the source again.
 */
package com.alivc.component.player.dynamic;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.util.Log;

import com.alivc.component.player.BGMPlayerEventJNI;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

class MediaCodecPlayer implements PlayerApi {

    private static final String TAG = "BGMPlayerPlatformAPI";

    /**
     * 初始化解码器所需要的变量
     */
    private String sourceUri;
    private MediaExtractor extractor = null;
    private MediaCodec codec = null;
    private ByteBuffer[] outputBuffers = null;
    private ByteBuffer[] inputBuffers = null;
    private boolean autoPlay = false;

    /**
     * Read by the decode thread when a pass ends, so setLooping during playback applies to the
     * current pass.
     */
    private volatile boolean looping = false;
    private volatile boolean stopped = false;
    private volatile boolean paused = false;
    private Thread playerThread = null;

    private long durationMs = 0;
    private long pauseStartMs = 0;
    // 用于记录暂停状态下，回退的时间
    private long pausedDurationMs = 0;

    // default value is set
    private int sampleRate = 44100;
    private int channelCount = 2;
    private int pcmEncoding = 2;

    private ByteBuffer inputBuffer(int index) {
        return codec.getInputBuffer(index);
    }

    private ByteBuffer outputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }

    /**
     * Runs only on playerThread. A nonzero error_code ends playback with onErrorEvent; a clean
     * pass repeats through resetState when looping is on and stop was not called, and otherwise
     * sends state 6 unless stopped.
     */
    private void decodeLoop() {
        int error_code = 0;
        String error_msg = "";

        // outer loop restarts decoding while looping is enabled
        while (true) {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long startTimeMs = SystemClock.elapsedRealtime();

            while (!stopped) {
                if (this.codec == null) {
                    break;
                }

                // Polling every millisecond keeps the codec idle while still noticing stop; an
                // interrupt during the sleep ends the pass with error -1.
                if(paused){
                    try {
                        TimeUnit.MILLISECONDS.sleep(1);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        error_code = -1;
                        error_msg = "sleep failed";
                        break;
                    }
                }

                // 1. get buffer from the input index
                int inputBufferIndex = this.codec.dequeueInputBuffer(10000);
                // The 10000 timeout is in microseconds, so each wait lasts at most 10 ms; any
                // negative index other than try-again ends the pass with error -2.
                if (inputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    continue;
                }
                if (inputBufferIndex < 0) {
                    error_code = -2;
                    error_msg = "dequeueInputBuffer failed";
                    break;
                }
                ByteBuffer inputBuffer = inputBuffer(inputBufferIndex);
                if (inputBuffer == null) {
                    continue;
                }
                inputBuffer.clear();

                // 2. read all data the buffer from the source input index
                int sampleSize = this.extractor.readSampleData(inputBuffer, 0);
                // Read before advance, so it belongs to the sample just read; input is queued with
                // time 0, so this is the fallback when the output time comes back 0.
                long sampleTimeUs = this.extractor.getSampleTime();
                // A size of 0 or less means the extractor is exhausted; error_code is still 0, so
                // the code after the loop treats it as normal completion.
                if (sampleSize <= 0) {
                    // no more samples: end of the source
                    break;
                }

                // 3. put the buffer to codec input
                this.codec.queueInputBuffer(inputBufferIndex, 0, sampleSize, 0, 0);

                // 4. prepare to read next frame
                this.extractor.advance();

                // 5. get buffer from codec output
                while (true) {
                    int outputBufferIndex = this.codec.dequeueOutputBuffer(info, 10000);
                    if (outputBufferIndex < 0 || info.size <= 0) {
                        break;
                    }
                    ByteBuffer outputBuffer = outputBuffer(outputBufferIndex);
                    byte[] pcmData = new byte[info.size];

                    if (outputBuffer != null) {
                        outputBuffer.get(pcmData);
                        outputBuffer.clear();// data was got, clear buffer for the next usage
                    } else {
                        // This only leaves the output loop; feeding continues, and the -4 is
                        // reported when the pass ends.
                        error_code = -4;
                        error_msg = "getOutputBuffer pcmData failed";
                        break;
                    }
                    long presentationTimeUs = info.presentationTimeUs;
                    if (presentationTimeUs == 0) {
                        presentationTimeUs = sampleTimeUs;
                    }
                    long presentationTimeMs = presentationTimeUs / 1000;//微秒->毫秒

                    long nowTimeMs = SystemClock.elapsedRealtime();
                    // Pacing: at presentation 2000 ms, with 2500 ms elapsed since the pass began
                    // and 700 ms of it paused, duringTime is 1800 and the thread sleeps 200 ms; a
                    // late frame is sent at once.
                    long duringTime = nowTimeMs - startTimeMs;
                    duringTime -= pausedDurationMs;
                    long passTimeMs = presentationTimeMs - duringTime;
                    if (passTimeMs > 0) {
                        SystemClock.sleep(passTimeMs);
                    }

                    // on play progress callback
                    BGMPlayerEventJNI.onPlayProgressEvent(presentationTimeMs);

                    // Frames per channel assume 2 bytes per sample: a 4096-byte stereo buffer
                    // gives 4096 / 2 / 2 = 1024.
                    byte[][] pcmData_podArray = new byte[1][];
                    pcmData_podArray[0] = pcmData;
                    // on render audio frame event
                    BGMPlayerEventJNI.onRenderAudioFrameEvent(pcmData_podArray, presentationTimeUs, 1,
                                                              info.size / channelCount / 2, channelCount, sampleRate);

                    this.codec.releaseOutputBuffer(outputBufferIndex, false);
                }
            }
            // Every exit from the inner loop, stop included, reaches this, so the decode thread
            // frees the codec itself.
            if (codec != null) {
                codec.stop();
                codec.release();
                codec = null;
            }

            if (error_code != 0) {
                BGMPlayerEventJNI.onErrorEvent(error_code, error_msg, "");
                break;
            } else {
                if (this.looping && !stopped) {
                    // resetState clears the flags and pause time and reopens extractor and
                    // decoder; on failure setupDecoder has already reported the error, so the loop
                    // just exits.
                    if (!this.resetState()) {
                        break;
                    }
                } else {
                    if (!this.stopped && error_code == 0) {
                        BGMPlayerEventJNI.onStateChangedEvent(6);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Uses the first track whose MIME starts with audio. Format keys are read from each track
     * inspected up to that one, so a key absent on the audio track keeps an earlier track's value
     * or the default. Every failure sends onErrorEvent with -1 and returns false.
     */
    private boolean setupDecoder() {
        try {
            this.extractor = new MediaExtractor();
            this.extractor.setDataSource(this.sourceUri);
            int audioIndex = -1;
            String mime = null;
            MediaFormat mediaFormat = null;
            for (int i = 0; i < this.extractor.getTrackCount(); i++) {
                mediaFormat = this.extractor.getTrackFormat(i);
                if (mediaFormat.containsKey(MediaFormat.KEY_MIME)) {
                    mime = mediaFormat.getString(MediaFormat.KEY_MIME);
                }

                if (mediaFormat.containsKey(MediaFormat.KEY_DURATION)) {
                    // Microseconds to milliseconds: 180000000 becomes 180000.
                    this.durationMs = (long) mediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000;
                }

                if (mediaFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                    this.channelCount = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                }

                if (mediaFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                    this.sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                }

                if (mediaFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
                    this.pcmEncoding = mediaFormat.getInteger(MediaFormat.KEY_PCM_ENCODING);
                }

                if (mime.startsWith("audio")) {
                    audioIndex = i;
                    Log.d(TAG, "Found audio index " + audioIndex);
                    break;
                }
            }
            if (audioIndex == -1) {
                Log.e(TAG, "initAudioDecoder: Not found audio track");
                BGMPlayerEventJNI.onErrorEvent(-1, "No audio track found in this data source" , "");
                return false;
            }
            this.extractor.selectTrack(audioIndex);
            this.codec = MediaCodec.createDecoderByType(mime);
            this.codec.configure(mediaFormat, null, null, 0);
            this.codec.start();

            this.outputBuffers = this.codec.getOutputBuffers();
            this.inputBuffers = this.codec.getInputBuffers();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Exception occurred, error=" + e.toString());
            BGMPlayerEventJNI.onErrorEvent(-1, e.getMessage(), e.getLocalizedMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Exception occurred, error=" + e.toString());
            BGMPlayerEventJNI.onErrorEvent(-1, e.getMessage(), e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Joins any previous decode thread first, because resetState clears stopped and a
     * still-running old loop would carry on; a thread neither stopped nor finished keeps this join
     * blocked. The decoder is opened on the calling thread, and only on success does a new thread
     * start, sending state 3 before decoding.
     */
    private void startPlayback() {
        if (playerThread != null) {
            try {
                playerThread.join();
                playerThread = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.e(TAG, "player thread joined failed");
                BGMPlayerEventJNI.onErrorEvent(-1, "Thread joined failed", "");
            }
        }

        boolean resetResult = this.resetState();
        if (!resetResult) {
            Log.e(TAG, "reset player failed");
            return ;
        }

        playerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                BGMPlayerEventJNI.onStateChangedEvent(3);
                try {
                    decodeLoop();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "player thread joined failed");
                    BGMPlayerEventJNI.onErrorEvent(-1, e.getMessage(), e.getLocalizedMessage());
                }
            }
        }, TAG);
        playerThread.start();
    }

    private boolean resetState() {
        this.paused = false;
        this.stopped = false;
        this.pauseStartMs = 0;
        this.pausedDurationMs = 0;
        return this.setupDecoder();
    }

    MediaCodecPlayer(Context context) {
        isSupported();
    }

    public boolean isSupported() {
        return true;
    }


    /**
     * When paused, only resumes: the pause span is added to pausedDurationMs, e.g. paused at 10000
     * ms and resumed at 13500 adds 3500, so the decode loop does not rush to catch up. Otherwise a
     * new playback starts.
     */
    @Override
    public void start() {
        if (paused) {
            paused = false;
            pausedDurationMs += (SystemClock.elapsedRealtime() - pauseStartMs);
            // fater pause, continue the player, we should regist the onStateChangedEvent
            BGMPlayerEventJNI.onStateChangedEvent(3);
        }
        else {
            this.startPlayback();
        }
    }

    @Override
    public void setListener(long handler) {
        BGMPlayerEventJNI.setListenerHandler(handler);
    }

    /**
     * Only stored; it is opened when playback starts or a loop pass rebuilds the decoder.
     */
    @Override
    public void setDataSource(String uri) {
        this.sourceUri = uri;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Without autoPlay nothing starts until start; with it, the decoder is opened on this thread.
     */
    @Override
    public void prepare() {
        if (autoPlay) {
            this.startPlayback();
        }
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public long getDuration() {
        return this.durationMs;
    }

    /**
     * Only sets flags: the decode thread sees stopped at its next check, releases the codec and
     * sends no completion event, while state 5 is sent at once from this thread.
     */
    @Override
    public void stop() {
        paused = false;
        stopped = true;
        this.pauseStartMs = 0;
        this.pausedDurationMs = 0;
        BGMPlayerEventJNI.onStateChangedEvent(5);
    }

    /**
     * Acts at the decode loop's next check; buffers already in the output loop are still
     * delivered.
     */
    @Override
    public void pause() {
        paused = true;
        pauseStartMs = SystemClock.elapsedRealtime();
        BGMPlayerEventJNI.onStateChangedEvent(4);
    }
}
