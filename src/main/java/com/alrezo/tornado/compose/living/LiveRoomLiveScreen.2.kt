/*
 * Draws the live-room preview overlay and keeps an elapsed-seconds counter for a live broadcast.
 * The composable shows a permission prompt until every requested permission is granted, then
 * builds a status text from the stream status, push event and ready codes. The counter is shared
 * through liveTimeCounter on LiveRoomViewModel: liveVideoViewLoop writes it once per second, and
 * the overlay reads it to show the duration after the stream ends. restartLiveJob cancels the
 * running loop before launching a new one, so only one loop writes the counter at a time.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.lornera.myktx.second2HHmmss
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.withButtonStyle
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun liveVideoViewJob(state: MutableState<Job?>) = state.value

/**
 * Sets the counter to 0, then adds 1 after each one-second delay, so after 90 seconds it holds 90.
 * It never returns on its own and only ends when its coroutine is cancelled at delay.
 */
private suspend fun liveVideoViewLoop(model: LiveRoomViewModel) {
    model.liveTimeCounter.value = 0L
    while (true) {
        model.liveTimeCounter.value = model.liveTimeCounter.value!! + 1
        delay(1000)
    }
}

// Back press while live: drop the pending job, flag the back event, warn the user and start a new job.
private fun restartLiveJob(
    model: LiveRoomViewModel,
    scope: CoroutineScope,
    viewJob: MutableState<Job?>
) {
    // The old loop is cancelled first; otherwise two loops would both increment the counter and it
    // would advance two per second.
    liveVideoViewJob(viewJob)?.cancel()
    setLiveVideoViewJob(viewJob, null)
    model.backEventsInLive.value = true
    ToastUtil.showToast("先停止直播，再退出")
    setLiveVideoViewJob(
        viewJob,
        scope.launch {
            // The new loop resets the counter to 0, so the elapsed time restarts from zero on each
            // back press while live.
            liveVideoViewLoop(model)
        })
}

/**
 * Stacks a full-size dimmed backdrop under a fixed-ratio content box, and chooses the content
 * box's contents from permissions.allPermissionsGranted.
 */
@Composable
@ExperimentalPermissionsApi
fun AnimatedVisibilityScope.liveVideoViewContent(
    permissions: MultiplePermissionsState,
    liveRoomViewModel: LiveRoomViewModel, streamStatusCode: State<Int?>,
    liveEventCode: State<Int?>, readyCode: State<Int?> //准备就绪
) {
    Box(Modifier, contentAlignment = Alignment.TopStart) {
        Spacer(Modifier.fillMaxSize().background(colorResource(R.color.transparency_80)))
        // A 4:6 ratio makes the height 1.5 times the width, for example 360dp wide gives 540dp
        // tall.
        Box(Modifier.fillMaxWidth().aspectRatio(4f / 6f)) {
            if (!permissions.allPermissionsGranted) {
                Column(
                    Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("使用直播功能\n请先授予摄像头、麦克风、存储权限", textAlign = TextAlign.Center)
                    // Keyed on permissions, so the click lambda is rebuilt only when a different
                    // permissions state object is passed in.
                    val clickCallback = remember(permissions) {
                        {
                            permissions.launchMultiplePermissionRequest()
                        }
                    }
                    Text(
                        "点击授予",
                        Modifier.clickable(onClick = clickCallback)
                            .background(
                                colorResource(
                                    R.color.transparency_white_60
                                )
                            )
                            .withButtonStyle(), fontWeight = FontWeight.Bold
                    )
                }
            } else {
                val liveText = buildAnnotatedString {
                    // Status -1 adds a large white heading before the duration line that the next
                    // append adds.
                    if (stateCodeValue(streamStatusCode) == -1) {
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(R.color.white),
                                fontSize = 28.sp,

                                )
                        ) {
                            append("直播已结束\n\n")
                        }
                    }
                    // Statuses 0, -2, 1, 2 and 3 show the push event message, -1 shows the
                    // duration, and any other status appends an empty string.
                    append(
                        if (stateCodeValue(streamStatusCode) == 0 ||
                            stateCodeValue(streamStatusCode) == -2 ||
                            stateCodeValue(streamStatusCode) == 1 ||
                            stateCodeValue(streamStatusCode) == 2 ||
                            stateCodeValue(streamStatusCode) == 3
                        ) {
                            // Event codes without a listed message show the raw number, for
                            // example 1234 is shown as "1234".
                            when (val eventCode = eventCodeValue(liveEventCode)) {
                                (0) -> "正在准备摄像头"
                                (1001) -> "连接推流服务器成功"
                                (1002) -> "与服务器握手完毕，一切正常，开始推流"
                                (1003) -> "已成功打开摄像头"
                                (1004) -> "录屏启动成功"
                                (1005) -> "推流动态调整分辨率"
                                (1006) -> "推流动态调整码率"
                                (1007) -> "首帧画面采集完成"
                                (1008) -> "已准备就绪" + if (readyCodeValue(readyCode) == 0) "\n\n请点击“开始”按钮直播" else ""
                                else -> eventCode.toString()
                            }

                        } else if (stateCodeValue(streamStatusCode) == -1) {
                            "时长 ${liveRoomViewModel.liveTimeCounter.value?.second2HHmmss()}"
                        } else ""
                    )
                }

                // animateContentSize animates the text's size change when the message switches
                // between short and multi-line texts.
                Text(
                    liveText,
                    Modifier.align(Alignment.Center).animateContentSize(),
                    colorResource(R.color.transparency_white_bb), textAlign = TextAlign.Center
                )
            }
        }
    }
}
