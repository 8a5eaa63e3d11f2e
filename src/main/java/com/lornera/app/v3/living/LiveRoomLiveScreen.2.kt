/*
 * Provides two parts of the live-room screen: a guard for leaving while streaming, and the overlay
 * drawn over the video. The back handler keeps a coroutine Job in a MutableState, so it can cancel
 * an earlier restart job before starting a new one. The overlay reads three observable states:
 * stream status, push message code and readiness. It either asks for camera, microphone and
 * storage permissions or shows a status line built from those values, recomposing when they
 * change.
 */
package com.lornera.app.v3.living

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import com.lornera.app.v3.helper.withButtonStyle
import com.lornera.myktx.second2HHmmss
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Returns the Job currently held in the state, or null when none is stored.
 */
private fun liveVideoViewLambda8(state: MutableState<Job?>): Job? {
    return state.value
}

// 取消上一个任务，标记直播中返回，并重新启动任务
private fun liveVideoViewLambda10(
    model: LiveRoomViewModel,
    coroutineScope: CoroutineScope,
    closeJobState: MutableState<Job?>,
) {
    // Cancelling before overwriting keeps at most one startLiveStream job alive, and clearing the
    // slot in between drops the reference to the cancelled job.
    liveVideoViewLambda8(closeJobState)?.cancel()
    liveVideoViewLambda9(closeJobState, null)
    model.backEventsInLive.value = true
    ToastUtil.showToast("先停止直播，再退出")
    // The job runs in the caller's scope, so it ends when that scope is cancelled as well as on
    // the next call here.
    liveVideoViewLambda9(closeJobState, coroutineScope.launch { model.startLiveStream() })
}

/**
 * Draws a translucent full-screen layer with a 2:3 area at the top. Until all permissions are
 * granted it shows a prompt with a tap target; after that it shows a centred status line.
 */
@Composable
@ExperimentalPermissionsApi
private fun AnimatedVisibilityScope.liveVideoViewLambda11(
    permissions: MultiplePermissionsState,
    model: LiveRoomViewModel,
    statusState: State<Int?>,
    messageCodeState: State<Int?>,
    readyState: State<Int?>,
) {
    Box(contentAlignment = Alignment.TopStart) {
        Spacer(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.transparency_80)),
        )
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f / 3f),
            contentAlignment = Alignment.TopStart,
        ) {
            /*
             * 开始授予权限
             */
            if (!permissions.allPermissionsGranted) {
                Column(
                    modifier = Modifier.align(alignment = Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("使用直播功能\n请先授予摄像头、麦克风、存储权限", textAlign = TextAlign.Center)
                    Text(
                        "点击授予",
                        modifier =
                            Modifier
                                .clickable {
                                    // The request result updates permissions, and the
                                    // allPermissionsGranted check above then recomposes this area
                                    // into the status view.
                                    permissions.launchMultiplePermissionRequest()
                                }.background(colorResource(R.color.transparency_white_60))
                                .withButtonStyle(),
                        fontWeight = FontWeight.Bold,
                    )
                }
            } else {
                // 根据直播状态和推流消息码显示提示文字
                val text =
                    buildAnnotatedString {
                        // This local string shadows the outer val; it collects the unstyled
                        // message, which is appended once at the end.
                        var text = ""
                        // Status -1 adds a large white heading. Because -1 is not in the list
                        // below, the message code is ignored in that case.
                        if (liveVideoViewLambda0(statusState) == -1) {
                            withStyle(
                                style =
                                    SpanStyle(
                                        color = colorResource(com.alrezo.tornado.R.color.white),
                                        fontSize = 28.sp,
                                    ),
                            ) {
                                append("直播已结束\n\n")
                            }
                        }
                        // Only these statuses translate the message code. Any other status leaves
                        // the message empty, so only the heading, if any, is shown.
                        if (liveVideoViewLambda0(statusState) in listOf(0, -2, 1, 2, 3)) {
                            // Codes without a mapping reach the else branch and show the raw
                            // number, so 1010 is displayed as "1010".
                            when (liveVideoViewLambda3(messageCodeState)) {
                                0 -> text = "正在准备摄像头"

                                1001 -> text = "连接推流服务器成功"

                                1002 -> text = "与服务器握手完毕，一切正常，开始推流"

                                1003 -> text = "已成功打开摄像头"

                                1004 -> text = "录屏启动成功"

                                1005 -> text = "推流动态调整分辨率"

                                1006 -> text = "推流动态调整码率"

                                1007 -> text = "首帧画面采集完成"

                                // Readiness 0 gives "已准备就绪\n\n请点击“开始”按钮直播"; any other readiness
                                // gives just "已准备就绪".
                                1008 -> {
                                    val streamStatus = liveVideoViewLambda1(readyState)
                                    if (streamStatus == 0) {
                                        text = "\n\n请点击“开始”按钮直播"
                                    }
                                    text = "已准备就绪$text"
                                }

                                else -> text = liveVideoViewLambda3(messageCodeState).toString()
                            }
                        }
                        // For a finished stream the message becomes liveTimeCounter formatted by
                        // second2HHmmss, shown under the heading.
                        if (liveVideoViewLambda0(statusState) == -1) {
                            text = "时长 ${model.liveTimeCounter.value?.second2HHmmss()}"
                        }
                        // This is appended outside withStyle, so it uses the Text's own colour
                        // rather than the heading style.
                        append(text)
                    }
                // animateContentSize smooths the resize when the message changes between one-line
                // and multi-line texts.
                Text(
                    modifier = Modifier
                        .align(alignment = Alignment.Center)
                        .animateContentSize(),
                    text = text,
                    color = colorResource(R.color.transparency_white_bb),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
