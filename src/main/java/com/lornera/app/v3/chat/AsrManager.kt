package com.lornera.app.v3.chat

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import java.io.File
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 语音识别：读取麦克风 16kHz 单声道 PCM，给出实时音量，并把识别结果交给回调。
 *
 * The recognizer engine (sherpa-onnx, the framework the model configs name) is not in this build,
 * so the audio is captured and its level reported, but no text is recognized: a stopped session
 * reports an empty final result.
 */
class AsrManager(private val context: Context) {

    companion object {
        private const val TAG = "AsrManager"
        private const val SAMPLE_RATE = 16000
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope. Main is the default context;
     * the read loop switches to IO itself.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val _amplitude = MutableStateFlow(0f)

    /** Current input level, 0..1. */
    val amplitude: StateFlow<Float> = _amplitude

    private var state = AsrState.IDLE
    private var listenJob: Job? = null
    private var audioRecord: AudioRecord? = null
    private var onFinal: ((String) -> Unit)? = null

    /** Checks that the downloaded model files are present; listening needs a ready manager. */
    fun initialize(asrModel: ModelInfo, punctModel: ModelInfo?, vadModel: ModelInfo?) {
        state = AsrState.LOADING_MODEL
        // Only the recognizer and punctuation files are checked. A null punctuation model adds
        // nothing to check.
        val missing = listOfNotNull(asrModel, punctModel)
            .flatMap { model -> model.config.files.map { File(model.localDir, it.name) } }
            .filterNot { it.exists() }
        state = if (missing.isEmpty()) AsrState.READY else AsrState.ERROR
        if (missing.isNotEmpty()) Log.e(TAG, "model files missing: $missing")
    }

    @SuppressLint("MissingPermission")
    fun startListening(
        onPartialResult: (String) -> Unit,
        onFinalResult: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        // A second start while listening is ignored, so the first session keeps its callbacks.
        if (state == AsrState.LISTENING) return
        if (state != AsrState.READY) {
            onError("识别模型未就绪")
            return
        }
        // getMinBufferSize can return a negative error code. The floor below still gives 3200
        // bytes, which is 1600 16-bit samples or 100 ms at 16 kHz.
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = runCatching {
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize.coerceAtLeast(3200))
        }.getOrNull()
        // The constructor can throw or yield an uninitialized record. A half-built one is released
        // so the microphone is not held.
        if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
            record?.release()
            onError("麦克风不可用")
            return
        }
        audioRecord = record
        onFinal = onFinalResult
        state = AsrState.LISTENING
        record.startRecording()
        listenJob = scope.launch {
            withContext(Dispatchers.IO) {
                // 1600 samples is 100 ms at 16 kHz, so the level updates about ten times a second.
                val buffer = ShortArray(1600)
                while (isActive) {
                    val read = record.read(buffer, 0, buffer.size)
                    // A read of zero or a negative error code carries no samples and would divide
                    // by zero below.
                    if (read <= 0) continue
                    var sum = 0.0
                    for (i in 0 until read) sum += buffer[i].toDouble() * buffer[i]
                    // RMS over full scale. For example, an RMS of 3277 reads as about 0.1.
                    _amplitude.value = (sqrt(sum / read) / Short.MAX_VALUE).toFloat().coerceIn(0f, 1f)
                }
            }
        }
    }

    /** Ends the session and reports its final result. */
    fun stopListening() {
        // Taken before finishSession clears onFinal, so the caller still gets its result.
        val callback = onFinal
        finishSession()
        callback?.invoke("")
    }

    /** Ends the session without reporting a result. */
    fun cancelListening() {
        finishSession()
    }

    fun release() {
        finishSession()
        scope.cancel()
        state = AsrState.IDLE
    }

    private fun finishSession() {
        listenJob?.cancel()
        listenJob = null
        // stop() can throw when recording never began; release() must still run.
        audioRecord?.let { runCatching { it.stop() }; it.release() }
        audioRecord = null
        onFinal = null
        _amplitude.value = 0f
        // ERROR and IDLE stay as they are; only an active session drops back to READY.
        if (state == AsrState.LISTENING) state = AsrState.READY
    }
}
