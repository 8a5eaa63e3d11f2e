package com.lornera.app.v3.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R

/**
 * 按住说话时盖在聊天页上的层：录音中显示时长、倒计时、实时识别文字和松手区域提示；
 * 转文字后可修改文字，再选择发送文字、发送原语音或取消。
 */
@Composable
fun VoiceInputOverlay(voiceInputManager: VoiceInputManager, modifier: Modifier = Modifier) {
    val state by voiceInputManager.state.collectAsState()
    // While idle nothing is drawn, and the flows below are not collected.
    if (state == VoiceInputState.IDLE) return
    val elapsed by voiceInputManager.elapsedSeconds.collectAsState()
    val countdown by voiceInputManager.countdownSeconds.collectAsState()
    val partialText by voiceInputManager.partialText.collectAsState()
    val zone by voiceInputManager.activeZone.collectAsState()
    val result by voiceInputManager.transcriptionResult.collectAsState()
    val listening by voiceInputManager.isListeningInTranscribed.collectAsState()

    // The empty click handler swallows every tap on the dim layer, so the chat underneath cannot
    // be touched while the overlay shows.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickableNoRipple { },
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .background(colorResource(R.color.white), RoundedCornerShape(12.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (state == VoiceInputState.RECORDING) {
                // A positive countdown replaces the clock for the last seconds. Otherwise elapsed
                // is shown as m:ss, e.g. 75 gives "1:15" and 9 gives "0:09".
                Text(
                    text = if (countdown > 0) "${countdown}秒后停止录音" else "%d:%02d".format(elapsed / 60, elapsed % 60),
                    fontSize = 16.sp,
                    color = colorResource(R.color.black)
                )
                Text(text = partialText, fontSize = 15.sp, color = colorResource(R.color.grey_v4))
                // Any zone other than CANCEL or TRANSCRIBE, including none, shows the default
                // hint. Only the cancel hint is red.
                Text(
                    text = when (zone) {
                        ActiveZone.CANCEL -> "松开手指，取消发送"
                        ActiveZone.TRANSCRIBE -> "松开手指，转为文字"
                        else -> "松开发送，左滑取消，右滑转文字"
                    },
                    fontSize = 13.sp,
                    color = if (zone == ActiveZone.CANCEL) colorResource(R.color.red) else colorResource(R.color.grey_v4)
                )
            } else {
                // Every state other than IDLE and RECORDING shows the editable text. A null result
                // shows an empty field. Each edit goes back to the manager, which holds the text.
                OutlinedTextField(
                    value = result?.text.orEmpty(),
                    onValueChange = { voiceInputManager.updateTranscriptionText(it) },
                    modifier = Modifier.fillMaxWidth()
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Continues dictation into the same text. The three buttons after it end this
                    // state in different ways.
                    MicToggle(listening) { voiceInputManager.toggleListeningInTranscribed() }
                    TextButton(onClick = { voiceInputManager.cancelTranscription() }) { Text("取消") }
                    TextButton(onClick = { voiceInputManager.sendOriginalVoice() }) { Text("发送原语音") }
                    TextButton(onClick = { voiceInputManager.sendTranscribedText() }) { Text("发送") }
                }
            }
        }
    }
}

/** The mic that continues dictation into the text; its two looks show whether it listens. */
@Composable
private fun MicToggle(listening: Boolean, onClick: () -> Unit) {
    Box(modifier = Modifier.clickableNoRipple(onClick = onClick)) {
        AnimatedVisibility(visible = listening, content = ComposableSingletonsVoiceInputOverlay.lambda26375424)
        AnimatedVisibility(visible = !listening, content = ComposableSingletonsVoiceInputOverlay.lambda713445783)
    }
}
