package com.lornera.app.v3.chat

/**
 * 语音识别结果
 */
data class TranscriptionResult(
    val text: String,              // 识别文本
    val audioPath: String,         // 录音文件路径
    val audioDuration: Int         // 录音时长
)
