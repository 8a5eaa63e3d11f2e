package com.lornera.app.v3.chat

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.SystemClock
import android.util.Log
import java.io.File

/**
 * 录制语音消息：AAC 写入缓存目录下的 m4a 文件；停止时返回文件路径和时长（秒）。
 */
class VoiceRecorder(private val context: Context) {

    companion object {
        private const val TAG = "VoiceRecorder"
    }

    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null
    private var startTime = 0L

    /** Starts a new recording and returns its file path, or null when the recorder cannot start. */
    fun startRecording(): String? {
        // Any earlier recording is stopped and its file deleted first.
        cancelRecording()
        val file = File(File(context.cacheDir, "voice").apply { mkdirs() }, "voice_${System.currentTimeMillis()}.m4a")
        return try {
            @Suppress("DEPRECATION")
            val mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
            // MediaRecorder requires this order: source, then format, then encoder and its
            // settings, then output, prepare, start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setAudioSamplingRate(16000)
            // 32000 bit/s is about 4 KB per second, so 60 s comes to roughly 240 KB.
            mediaRecorder.setAudioEncodingBitRate(32000)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
            recorder = mediaRecorder
            outputFile = file
            // elapsedRealtime is not affected by changes to the wall clock.
            startTime = SystemClock.elapsedRealtime()
            file.absolutePath
        } catch (e: Exception) {
            Log.e(TAG, "start recording failed", e)
            release()
            // The empty file is removed and recorder and outputFile stay unset, so stopRecording()
            // returns null.
            file.delete()
            null
        }
    }

    /** Whole seconds recorded so far; 0 when not recording. */
    fun getDuration(): Int =
        if (recorder == null) 0 else ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt()

    /** Stops the recording and returns (path, seconds), or null when nothing was recorded. */
    fun stopRecording(): Pair<String, Int>? {
        val file = outputFile ?: return null
        // Read before release(). Once recorder is null, getDuration() returns 0.
        val duration = getDuration()
        // stop() throws when no audio was captured, e.g. a release right after start. The file is
        // then deleted and null returned.
        val stopped = runCatching { recorder?.stop() }.isSuccess
        release()
        outputFile = null
        if (!stopped || !file.exists()) {
            file.delete()
            return null
        }
        return file.absolutePath to duration
    }

    /** Stops the recording and deletes its file. */
    fun cancelRecording() {
        // A failing stop() is ignored, so release and delete still run.
        runCatching { recorder?.stop() }
        release()
        outputFile?.delete()
        outputFile = null
    }

    private fun release() {
        runCatching { recorder?.release() }
        recorder = null
    }
}
