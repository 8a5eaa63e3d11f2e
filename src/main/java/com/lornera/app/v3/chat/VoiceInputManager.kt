/*
 * Drives press-and-hold voice input for a chat screen. A recording starts from IDLE, and a
 * main-thread timer polls the recorder's duration once per second. The finger's zone decides
 * whether releasing sends the audio, cancels it or moves to a TRANSCRIBED state that holds the
 * recognized text and the audio file. Speech recognition runs alongside the recorder through
 * asrManager; its partial and final results feed partialText and, in TRANSCRIBED, the editable
 * transcription. startRecording only proceeds while modelManager reports Ready, so initializeAsr
 * is meant to run first. All UI-facing state lives in StateFlows, and finished audio, text or
 * errors go out through callbacks that must be registered beforehand.
 */
package com.lornera.app.v3.chat

import androidx.compose.ui.geometry.Offset
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VoiceInputManager(private val context: Context) {
    
    companion object {
        private const val TAG = "VoiceInputManager"
        /**
         * The timer compares the recorder's elapsed seconds against this value, and reaching it
         * ends the recording through onMaxDurationReached.
         */
        private const val MAX_RECORDING_SECONDS = 60  // 最大录音时长60秒
        /**
         * With the 60 second limit, the countdown shows the values 10 down to 1, which covers
         * elapsed values 50 through 59.
         */
        private const val COUNTDOWN_THRESHOLD = 10    // 最后10秒开始倒计时
    }
    
    private val voiceRecorder = VoiceRecorder(context)
    private val asrManager = AsrManager(context)
    val modelManager = AsrModelManager(context)
    /**
     * The Main dispatcher makes the initialization coroutines touch the flows and callbacks on the
     * main thread. SupervisorJob keeps one failed child from cancelling the scope for later
     * launches such as retryInitializeAsr.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * From API 31 the default vibrator comes from VibratorManager; older releases use the
     * deprecated VIBRATOR_SERVICE lookup.
     */
    private val vibrator: Vibrator = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
        (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    
    // State flows
    private val _state = MutableStateFlow(VoiceInputState.IDLE)
    /**
     * Moves from IDLE to RECORDING, then back to IDLE or on to TRANSCRIBED. TRANSCRIBED returns to
     * IDLE through sendTranscribedText, sendOriginalVoice or cancelTranscription.
     */
    val state: StateFlow<VoiceInputState> = _state
    
    private val _showModelDetail = MutableStateFlow(false)
    /**
     * Set when startRecording finds the models not Ready, and cleared by cancelModelDownload or
     * dismissModelDetail.
     */
    val showModelDetail: StateFlow<Boolean> = _showModelDetail
    
    /**
     * Exposed directly from asrManager, so its values come from the recognizer, not from this
     * class.
     */
    val amplitude = asrManager.amplitude
    
    private val _partialText = MutableStateFlow("")
    /**
     * Cleared at each new recording or append session and whenever TRANSCRIBED is left.
     */
    val partialText: StateFlow<String> = _partialText
    
    private val _elapsedSeconds = MutableStateFlow(0)
    /**
     * Reset to 0 by startTimer but not by stopTimer, so the last value stays visible after
     * recording ends.
     */
    val elapsedSeconds: StateFlow<Int> = _elapsedSeconds
    
    private val _transcriptionResult = MutableStateFlow<TranscriptionResult?>(null)
    /**
     * Non-null from releaseToTranscribe until TRANSCRIBED is left. Besides the editable text, it
     * holds the audio path and duration that sendOriginalVoice sends and cancelTranscription
     * deletes.
     */
    val transcriptionResult: StateFlow<TranscriptionResult?> = _transcriptionResult
    
    // 当前激活的区域
    private val _activeZone = MutableStateFlow(ActiveZone.NONE)
    val activeZone: StateFlow<ActiveZone> = _activeZone
    
    // 超时倒计时状态（-1 表示不显示倒计时）
    private val _countdownSeconds = MutableStateFlow(-1)
    /**
     * Example: elapsed 52 gives remaining 8, so 8 is shown; elapsed 45 gives remaining 15, so the
     * value is -1.
     */
    val countdownSeconds: StateFlow<Int> = _countdownSeconds
    
    // 区域边界
    private val _zoneBounds = MutableStateFlow(ZoneBounds())
    /**
     * Of these bounds, only sendBounds is read in this class.
     */
    val zoneBounds: StateFlow<ZoneBounds> = _zoneBounds
    
    // 转文字状态下是否正在录音
    private val _isListeningInTranscribed = MutableStateFlow(false)
    /**
     * True only while an append session started by startListeningInTranscribed is running.
     */
    val isListeningInTranscribed: StateFlow<Boolean> = _isListeningInTranscribed
    
    // Timer handler
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so that stopTimer can remove the pending post; null when no timer is active.
     */
    private var timerRunnable: Runnable? = null
    
    // Callbacks
    private var onVoiceReady: ((String, Int) -> Unit)? = null
    private var onTextReady: ((String) -> Unit)? = null
    private var onError: ((String) -> Unit)? = null
    
    fun setOnVoiceReadyCallback(callback: (String, Int) -> Unit) {
        onVoiceReady = callback
    }
    
    fun setOnTextReadyCallback(callback: (String) -> Unit) {
        onTextReady = callback
    }
    
    fun setOnErrorCallback(callback: (String) -> Unit) {
        onError = callback
    }
    
    /**
     * 设置区域边界
     */
    fun setZoneBounds(bounds: ZoneBounds) {
        _zoneBounds.value = bounds
    }
    
    /**
     * 更新当前激活的区域
     * 优先级：发送 > 上滑（按横坐标区分取消/转文字）> 无
     *
     * @param fingerRootPos 手指相对父容器的 X/Y 坐标
     * @param startRootY 手指按下时的 Y 坐标（用于判断是否滑过阈值）
     * @param verticalThresholdPx 滑动阈值像素值
     * @param screenCenterX 区分取消与转文字的横坐标分界
     */
    fun updateActiveZone(fingerRootPos: Offset, startRootY: Float, verticalThresholdPx: Float, screenCenterX: Float) {
        val bounds = _zoneBounds.value
        val fingerRootX = fingerRootPos.x
        val fingerRootY = fingerRootPos.y
        // Positive when the finger has moved up since the press, because screen Y grows downward.
        // Example: a start of 800 and a finger at 650 give 150, which passes a 100 px threshold.
        val deltaUpward = startRootY - fingerRootY
        val oldZone = _activeZone.value

        when {
            // The send area is tested first, so a finger inside it selects SEND even after sliding
            // past the threshold.
            bounds.sendBounds.contains(fingerRootPos) -> {
                setActiveZoneIfNeeded(ActiveZone.SEND, oldZone)
            }
            deltaUpward > verticalThresholdPx -> {
                // Example: with a center of 540, x = 300 gives CANCEL, while x = 540 or more gives
                // TRANSCRIBE.
                val activeZone = if (fingerRootX < screenCenterX) {
                    ActiveZone.CANCEL
                } else {
                    ActiveZone.TRANSCRIBE
                }
                setActiveZoneIfNeeded(activeZone, oldZone)
            }
            else -> {
                setActiveZoneIfNeeded(ActiveZone.NONE, oldZone)
            }
        }
    }

    private fun setActiveZoneIfNeeded(newZone: ActiveZone, oldZone: ActiveZone) {
        // Skipping an unchanged zone limits the haptic pulse to one per zone entry while move
        // events stream in.
        if (newZone == oldZone) return
        _activeZone.value = newZone
        if (newZone != ActiveZone.NONE) {
            // A 20 ms one-shot pulse at the default amplitude; returning to NONE stays silent.
            vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * 重置激活区域
     */
    fun resetActiveZone() {
        // Writes the flow directly, bypassing setActiveZoneIfNeeded, so no vibration occurs.
        _activeZone.value = ActiveZone.NONE
    }
    
    /**
     * 直接设置激活区域
     */
    fun setActiveZone(zone: ActiveZone) {
        // Unlike resetActiveZone, this vibrates when the zone changes to anything other than NONE.
        setActiveZoneIfNeeded(zone, _activeZone.value)
    }
    
    /**
     * 初始化 ASR 系统
     */
    fun initializeAsr() {
        // The steps run in order: load the config, download if any model is uncached, then build
        // the engines. Each reported failure calls onError and stops the coroutine.
        scope.launch {
            try {
                // 1. Initialize model manager
                val configResult = modelManager.initialize()
                if (configResult.isFailure) {
                    onError?.invoke("模型配置加载失败")
                    return@launch
                }
                
                // A successful result holding null ends the coroutine without an error callback.
                val installedModels = configResult.getOrNull() ?: return@launch
                
                // 2. Check if models are cached
                val allCached = installedModels.all { it.isCached }
                
                if (!allCached) {
                    // Download models
                    val downloadResult = modelManager.downloadAllModels()
                    if (downloadResult.isFailure) {
                        onError?.invoke("模型下载失败")
                        return@launch
                    }
                    
                    val downloadedModels = downloadResult.getOrNull() ?: return@launch
                    // 3. Initialize ASR engines
                    initializeAsrEngine(downloadedModels)
                } else {
                    // 3. Initialize ASR engines
                    initializeAsrEngine(installedModels)
                }
                
                // Also logged when initializeAsrEngine reported a missing ASR model, because that
                // path returns normally.
                Log.d(TAG, "ASR initialized successfully")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to initialize ASR", e)
                onError?.invoke("语音识别初始化失败: ${e.message}")
            }
        }
    }
    
    /**
     * Picks the first enabled model of type asr. A punctuation model is added only when the ASR
     * model has no built-in punctuation, and the VAD only when the ASR model is not streaming.
     */
    private suspend fun initializeAsrEngine(models: List<ModelInfo>) {
        // Find ASR model
        val asrModel = models.find { it.config.type == "asr" && it.config.enable }
            ?: run {
                onError?.invoke("未找到 ASR 模型配置")
                return
            }
        
        // Find punctuation model
        val punctModel = if (!asrModel.config.supportPunct) {
            models.find { it.config.type == "punctuation" && it.config.enable }
        } else null
        
        // VAD only needed for non-streaming models
        val vadModel = if (!asrModel.config.streaming) {
            modelManager.vadModelInfo
        } else null
        
        // Initialize ASR manager
        asrManager.initialize(asrModel, punctModel, vadModel)
    }
    
    /**
     * Retry initialization after failure
     */
    fun retryInitializeAsr() {
        scope.launch {
            try {
                // Unlike initializeAsr, a missing ASR model here ends silently. The punctuation
                // model is also picked whether or not the ASR model supports punctuation itself.
                val installedResult = modelManager.retry()
                if (installedResult.isFailure) {
                    onError?.invoke("重试失败")
                    return@launch
                }
                
                val installedModels = installedResult.getOrNull() ?: return@launch
                
                // Find ASR and punctuation models
                val asrModel = installedModels.find { it.config.type == "asr" && it.config.enable } ?: return@launch
                val punctModel = installedModels.find { it.config.type == "punctuation" && it.config.enable }
                val vadModel = if (!asrModel.config.streaming) modelManager.vadModelInfo else null
                
                asrManager.initialize(asrModel, punctModel, vadModel)
            } catch (e: Exception) {
                Log.e(TAG, "Retry failed", e)
                onError?.invoke("重试失败: ${e.message}")
            }
        }
    }
    
    /**
     * Cancel model download
     */
    fun cancelModelDownload() {
        // Also hides the model detail view after resetting the manager's state.
        modelManager.resetState()
        _showModelDetail.value = false
    }
    
    /**
     * Dismiss model detail view
     */
    fun dismissModelDetail() {
        _showModelDetail.value = false
    }
    
    /**
     * 开始录音
     */
    fun startRecording() {
        // Ignores presses while a recording runs or while TRANSCRIBED is showing.
        if (_state.value != VoiceInputState.IDLE) return
        
        // Check model status
        if (modelManager.state.value !is ModelManagerState.Ready) {
            _showModelDetail.value = true
            return
        }
        
        // A null path means the recorder did not start; state stays IDLE and only onError fires.
        val outputPath = voiceRecorder.startRecording()
        if (outputPath != null) {
            _state.value = VoiceInputState.RECORDING
            _partialText.value = ""
            // The timer starts after the state becomes RECORDING, because the runnable does
            // nothing in any other state.
            startTimer()
            
            // Start ASR
            asrManager.startListening(
                onPartialResult = { text -> _partialText.value = text },
                onFinalResult = { text -> 
                    _partialText.value = text
                    // 转文字状态下也更新转写结果
                    if (_state.value == VoiceInputState.TRANSCRIBED) {
                        // A final result that arrives after releaseToTranscribe has switched the
                        // state overwrites the text snapshot taken from partialText.
                        _transcriptionResult.value = _transcriptionResult.value?.copy(text = text)
                    }
                },
                onError = { msg -> Log.e(TAG, "ASR error during recording: $msg") }
            )
            
            Log.d(TAG, "Recording started")
        } else {
            onError?.invoke("录音启动失败")
        }
    }
    
    /**
     * 手指抬起 - 发送语音
     */
    fun releaseFinger() {
        // Only acts in RECORDING, so a late release after a timeout or cancel does nothing.
        if (_state.value == VoiceInputState.RECORDING) {
            stopAndSendVoice()
        }
    }
    
    /**
     * 转文字模式
     */
    fun releaseToTranscribe() {
        if (_state.value != VoiceInputState.RECORDING) return
        
        // Transition to TRANSCRIBED state
        _state.value = VoiceInputState.TRANSCRIBED
        // The state switches before stopping, so any timer tick still queued finds a state other
        // than RECORDING and stops.
        stopTimer()
        
        // The result is a path and duration pair or null. A null result is stored as an empty path
        // with duration 0, which sendOriginalVoice later rejects.
        val recordingResult = voiceRecorder.stopRecording()
        // Uses stopListening rather than cancelListening; the onFinalResult callback from
        // startRecording updates the transcription if a final result arrives in TRANSCRIBED.
        asrManager.stopListening()
        
        // Store transcription result
        _transcriptionResult.value = TranscriptionResult(
            text = _partialText.value,
            audioPath = recordingResult?.first ?: "",
            audioDuration = recordingResult?.second ?: 0
        )
        
        Log.d(TAG, "Transcribe requested, showing TRANSCRIBED UI")
    }
    
    /**
     * 取消录音
     */
    fun releaseToCancel() {
        if (_state.value == VoiceInputState.RECORDING) {
            cancelRecording()
        }
    }
    
    /**
     * 停止并发送语音
     */
    private fun stopAndSendVoice() {
        stopTimer()
        // Recognition is cancelled because the recognized text is discarded when raw audio is
        // sent.
        asrManager.cancelListening()
        
        val result = voiceRecorder.stopRecording()
        if (result != null) {
            val (path, duration) = result
            // Example: a duration of 0 reports the too-short error, and onVoiceReady is not
            // called.
            if (duration < 1) {
                onError?.invoke("录音时间太短")
            } else {
                onVoiceReady?.invoke(path, duration)
            }
        }
        
        // Returns to IDLE even when stopRecording gave null, in which case no callback fires.
        _state.value = VoiceInputState.IDLE
        Log.d(TAG, "Voice sent")
    }
    
    /**
     * 取消录音
     */
    private fun cancelRecording() {
        stopTimer()
        asrManager.cancelListening()
        voiceRecorder.cancelRecording()
        
        _state.value = VoiceInputState.IDLE
        _partialText.value = ""
        Log.d(TAG, "Recording cancelled")
    }
    
    private fun startTimer() {
        // Both values are reset so that a previous recording's final count or countdown does not
        // show at the start.
        _elapsedSeconds.value = 0
        _countdownSeconds.value = -1
        
        timerRunnable = object : Runnable {
            override fun run() {
                // Once the state leaves RECORDING, the runnable stops re-posting itself, which
                // ends the loop.
                if (_state.value == VoiceInputState.RECORDING) {
                    // Reads the recorder's own duration instead of counting ticks, so late posts
                    // do not make the count drift.
                    _elapsedSeconds.value = voiceRecorder.getDuration()
                    
                    // 检查是否需要显示倒计时
                    val remaining = MAX_RECORDING_SECONDS - _elapsedSeconds.value
                    _countdownSeconds.value = if (remaining in 1..COUNTDOWN_THRESHOLD) remaining else -1
                    
                    // Example: at 59 the runnable posts again, and the next tick reading 60 ends
                    // the recording.
                    if (_elapsedSeconds.value >= MAX_RECORDING_SECONDS) {
                        onMaxDurationReached()
                    } else {
                        handler.postDelayed(this, 1000)
                    }
                }
            }
        }
        // The first tick runs at once, before any delay.
        handler.post(timerRunnable!!)
    }
    
    /**
     * 达到最大录音时长，根据当前区域自动触发对应动作
     */
    private fun onMaxDurationReached() {
        _countdownSeconds.value = -1
        
        // The action matches the zone under the finger at that moment, as if the finger had been
        // lifted there.
        when (_activeZone.value) {
            ActiveZone.CANCEL -> {
                releaseToCancel()
            }
            ActiveZone.TRANSCRIBE -> {
                releaseToTranscribe()
            }
            else -> {
                // 默认或发送区域：发送原始语音
                releaseFinger()
            }
        }
    }
    
    private fun stopTimer() {
        timerRunnable?.let { handler.removeCallbacks(it) }
        timerRunnable = null
        // The countdown is hidden on every stop path, including cancel and transcribe.
        _countdownSeconds.value = -1
    }
    
    // =========================================================================
    //  转文字状态 public 方法
    // =========================================================================
    
    /**
     * 发送识别文字（转文字状态下用户点击发送文字）
     */
    fun sendTranscribedText() {
        if (_state.value != VoiceInputState.TRANSCRIBED) return
        // Any running append session is stopped before the text is read.
        stopListeningInTranscribed()
        val result = _transcriptionResult.value ?: return
        onTextReady?.invoke(result.text)
        _transcriptionResult.value = null
        _state.value = VoiceInputState.IDLE
        _partialText.value = ""
        Log.d(TAG, "Transcribed text sent: ${result.text}")
    }
    
    /**
     * 用户编辑转写文字
     */
    fun updateTranscriptionText(text: String) {
        if (_state.value != VoiceInputState.TRANSCRIBED) return
        // Edits are ignored outside TRANSCRIBED. An active append session overwrites them on its
        // next result, because it rebuilds the text from its own prefix.
        _transcriptionResult.value = _transcriptionResult.value?.copy(text = text)
    }
    
    /**
     * 开始转文字状态追加录音
     */
    fun startListeningInTranscribed() {
        // Repeated starts are ignored while a session is active.
        if (_state.value != VoiceInputState.TRANSCRIBED || _isListeningInTranscribed.value) return
        _isListeningInTranscribed.value = true
        _partialText.value = ""
        
        // 记录当前文字作为前缀
        val prefix = _transcriptionResult.value?.text ?: ""
        
        // The prefix is captured once, and each result replaces everything after it. Example:
        // prefix "hello " with partials "wor" then "world" gives "hello wor", then "hello world".
        // A blank prefix yields the recognized text alone.
        asrManager.startListening(
            onPartialResult = { text ->
                _partialText.value = text
                // 实时追加到输入框文字
                val newText = if (prefix.isNotBlank()) "$prefix$text" else text
                _transcriptionResult.value = _transcriptionResult.value?.copy(text = newText)
            },
            onFinalResult = { text ->
                _partialText.value = ""
                _isListeningInTranscribed.value = false
                // 追加最终结果
                val newText = if (prefix.isNotBlank()) "$prefix$text" else text
                _transcriptionResult.value = _transcriptionResult.value?.copy(text = newText)
                Log.d(TAG, "Listening in transcribed finished: $text")
            },
            onError = { msg ->
                Log.e(TAG, "ASR error in transcribed: $msg")
                _isListeningInTranscribed.value = false
                _partialText.value = ""
                onError?.invoke("识别失败: $msg")
            }
        )
        Log.d(TAG, "Started listening in TRANSCRIBED state")
    }
    
    /**
     * 停止转文字状态录音
     */
    fun stopListeningInTranscribed() {
        // Returns early when no append session is running, so the callers at the send and cancel
        // paths can call it unconditionally.
        if (!_isListeningInTranscribed.value) return
        asrManager.stopListening()
        _isListeningInTranscribed.value = false
        _partialText.value = ""
        Log.d(TAG, "Stopped listening in TRANSCRIBED state")
    }
    
    /**
     * 切换转文字状态录音
     */
    fun toggleListeningInTranscribed() {
        if (_isListeningInTranscribed.value) {
            stopListeningInTranscribed()
        } else {
            startListeningInTranscribed()
        }
    }
    
    /**
     * 发送原始录音（转文字状态下用户点击发送原始语音）
     */
    fun sendOriginalVoice() {
        if (_state.value != VoiceInputState.TRANSCRIBED) return
        stopListeningInTranscribed()
        val result = _transcriptionResult.value ?: return
        
        // Applies the same minimum duration of 1 as stopAndSendVoice.
        if (result.audioPath.isNotBlank() && result.audioDuration >= 1) {
            onVoiceReady?.invoke(result.audioPath, result.audioDuration)
        } else {
            onError?.invoke("录音文件无效")
        }
        
        // The state is cleared whether the voice was sent or the error was reported.
        _transcriptionResult.value = null
        _state.value = VoiceInputState.IDLE
        _partialText.value = ""
        Log.d(TAG, "Original voice sent")
    }
    
    /**
     * 取消转文字
     */
    fun cancelTranscription() {
        if (_state.value != VoiceInputState.TRANSCRIBED) return
        stopListeningInTranscribed()
        // Clean up recorded file
        val result = _transcriptionResult.value
        // A blank path is skipped, and any exception from the delete is swallowed.
        if (result != null && result.audioPath.isNotBlank()) {
            try {
                File(result.audioPath).delete()
            } catch (_: Exception) {}
        }
        _transcriptionResult.value = null
        _state.value = VoiceInputState.IDLE
        _partialText.value = ""
        Log.d(TAG, "Transcription cancelled")
    }
    
    /**
     * 销毁
     */
    fun release() {
        // cancelRecording runs regardless of the current state: it stops the timer, recognizer and
        // recorder, then sets the state to IDLE.
        cancelRecording()
        modelManager.cancelDownload()
        asrManager.release()
        // After this, coroutines launched in the scope start already cancelled, so initializeAsr
        // and retryInitializeAsr no longer run.
        scope.cancel()
    }
}
