/*
 * Host-side live streaming screen built on a SurfaceView camera preview, with status overlays and
 * a start countdown on top of it. State comes from LiveRoomViewModel: liveState (the room status
 * int), previewLive, pushEvent (a callback name string) and startLiveCountDown. The surface
 * callbacks start and stop the model's preview. A DisposableEffect feeds outside events into
 * liveState: an event channel, room data that triggers a permission request, a login-status
 * stream, and lifecycle pause/resume mapped to pausePush/resumePush. Back presses are intercepted
 * while roomStatus is above 0.
 */
package com.lornera.app.v3.living

import android.Manifest
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.drake.channel.receiveEventLive
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.lornera.app.http.sse.LoginStatusClient
import com.lornera.app.http.sse.LoginStatusSSE
import com.lornera.app.v3.helper.withButtonStyle
import com.lornera.myktx.second2HHmmss
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.TokenUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LiveVideoScreenWithAlivcLive(
    modifier: Modifier = Modifier,
    model: LiveRoomViewModel = viewModel()
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val roomStatus by model.liveState.collectAsState()
    // Starts at 0 before the LiveData emits, so the countdown bubble stays hidden and the "press
    // start" hint can show until a real value arrives.
    val startLiveCountDown by model.startLiveCountDown.observeAsState(0)
    val previewing by model.previewLive.collectAsState()
    val previewEvent by model.pushEvent.collectAsState()
    // Only camera and microphone are requested; allPermissionsGranted gates the whole status
    // overlay and the auto-request in the roomModel observer below.
    val multiplePermissionsState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    )

    //region 视频直播相关
    val surfaceView = remember { SurfaceView(context) }
    // Holds the pending 2-second reset of backEventsInLive; remembered so a later back press can
    // cancel the previous one.
    val startLiveJob = remember { mutableStateOf<Job?>(null) }
    //endregion
    BackHandler(enabled = roomStatus > 0) {
        // Cancelling first makes repeated presses extend the window instead of letting an older
        // job clear the flag early, e.g. presses at 0 s and 1.5 s keep the flag true until 3.5 s.
        startLiveJob.value?.cancel()
        startLiveJob.value = null
        // Raised here and lowered by the delayed job, so it reads true for 2 seconds after the
        // most recent back press.
        model.backEventsInLive.value = true
        ToastUtil.showToast("先停止直播，再退出")
        startLiveJob.value = coroutineScope.launch {
            delay(2000)
            model.backEventsInLive.value = false
        }
    }
    // Children stack in declaration order: preview surface at the bottom, then the overlays, with
    // the countdown bubble on top.
    Box(modifier = modifier) {
        //region 阿里云直播相关
        AndroidView(
            factory = {
                surfaceView
            }, Modifier.fillMaxSize(),
            update = {
                it.holder.addCallback(object : SurfaceHolder.Callback {
                    // Preview starts only once the surface exists, and receives the SurfaceView
                    // itself, not the holder.
                    override fun surfaceCreated(holder: SurfaceHolder) {
                        model.startPreview(it)
                    }

                    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                    }

                    // Stops the preview whenever the surface goes away; a later surfaceCreated
                    // calls startPreview again.
                    override fun surfaceDestroyed(holder: SurfaceHolder) {
                        model.stopPreview()
                    }
                })
            })
        AnimatedVisibility(
            !previewing,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Spacer(modifier = Modifier.fillMaxSize())
        }
        // Status -3 gets its own layer and is also excluded from the dimmed status overlay below.
        AnimatedVisibility(
            roomStatus == -3,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Spacer(modifier = Modifier.fillMaxSize())
        }
        // && binds tighter than ||, so this shows when permissions are missing, or when roomStatus
        // is none of 2, 3 or -3. For example, status 2 with permissions hides it, status 0 shows
        // it, and status 2 without permissions still shows it.
        AnimatedVisibility(
            !multiplePermissionsState.allPermissionsGranted || roomStatus != 2 && roomStatus != 3 && roomStatus != -3,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box {
                // Full-screen translucent layer that dims the preview behind the text.
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            colorResource(id = R.color.transparency_50)
                        )
                )
                // Full width at a 2:3 ratio, so the height is 1.5 times the width; the text is
                // centred inside this box rather than on the whole screen.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2 / 3f)
                ) {
                    // The permission prompt replaces the status text entirely until both
                    // permissions are granted.
                    if (!multiplePermissionsState.allPermissionsGranted) {
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = "使用直播功能\n请先授予摄像头、麦克风、存储权限",
                                textAlign = TextAlign.Center,
                            )
                            Text(
                                "点击授予",
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.withButtonStyle(Modifier
                                    .clickable {
                                        // Asks for both permissions in one system request; the
                                        // result flows back through allPermissionsGranted and
                                        // recomposes this block.
                                        multiplePermissionsState.launchMultiplePermissionRequest()
                                    }
                                    .background(color = colorResource(id = R.color.transparency_white_40))))
                        }
                    } else {
                        // Built from up to three parts in order: an "ended" heading for status -1,
                        // a camera-preparing line while not previewing, then a line picked by
                        // roomStatus.
                        val stateText = buildAnnotatedString {
                            // Only status -1 gets the large white 28sp heading, followed by a
                            // blank line.
                            if (roomStatus == -1) {
                                withStyle(
                                    SpanStyle(
                                        color = colorResource(id = R.color.white),
                                        fontSize = 28.sp
                                    )
                                ) {
                                    append("直播已结束\n\n")
                                }
                            }
                            // Independent of pushEvent, so if the event is also "onPreviewStarted"
                            // the same preparing text appears twice.
                            if (!previewing) {
                                append("正在准备摄像头")
                            } else append("")

                            // For -1 this shows the elapsed time from liveTimeCounter formatted by
                            // second2HHmmss. Statuses -2 and 0 to 3 translate the push event. Any
                            // other value, such as -3, appends nothing.
                            append(
                                when (roomStatus) {
                                    -1 -> {
                                        "时长 " + second2HHmmss(model.liveTimeCounter.value.toLong())
                                    }

                                    -2, 0, 1, 2, 3 -> {
                                        // Matches callback names as plain strings, and any
                                        // unlisted name gives an empty line. The first-frame case
                                        // adds the "press start" hint only while the countdown is
                                        // 0.
                                        when (previewEvent) {
                                            "onPreviewStarted" -> "正在准备摄像头"
                                            "onFirstFramePreviewed" -> {
                                                "已准备就绪" + if (startLiveCountDown == 0) {
                                                    "\n\n请点击“开始”按钮直播"
                                                } else ""
                                            }

                                            "onPushStarted" -> "连接推流服务器成功，开始推流"
                                            "onConnectFail" -> "推流失败"
                                            "onFirstFramePushed" -> "首帧画面采集完成"
                                            "onPushStopped" -> "停止推流"
                                            "onAdjustFps" -> "推流动态调整帧率"
                                            "onAdjustBitrate" -> "推流动态调整码率"
                                            "onNetworkPoor" -> "网络差"
                                            "onNetworkRecovery" -> "网络恢复"
                                            "onDropFrame" -> "出现掉帧"
                                            "onPushPaused" -> "推流暂停"
                                            "onPushResumed" -> "推流恢复"
                                            "onPushRestarted" -> "重新开始推流"
                                            else -> {
                                                ""
                                            }
                                        }
                                    }

                                    else -> ""
                                }
                            )
                        }
                        // animateContentSize smooths the jump when the text gains or loses lines
                        // as events change.
                        Text(
                            text = stateText,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .animateContentSize(),
                            color = colorResource(id = R.color.transparency_white_bb),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
        // Visible only while the countdown is above 0. When it reaches 0 the bubble fades and
        // slides out, and the label for 0 can show during that exit.
        AnimatedVisibility(
            startLiveCountDown!! > 0,
            modifier = Modifier
                .padding(top = 160.dp)
                .size(100.dp)
                .align(Alignment.TopCenter),
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically()
        ) {
            // RoundedCornerShape(50) is 50 percent, so inside the 100dp square this is a circle.
            Box(
                Modifier
                    .clip(RoundedCornerShape(50))
                    .background(
                        colorResource(R.color.transparency_bb)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The incoming value is compared with the previous one, so a rising count slides
                // downward and a falling count slides upward.
                AnimatedContent(
                    targetState = startLiveCountDown ?: 0,
                    label = "startLiveCountDown",
                    modifier = Modifier.align(Alignment.Center),
                    transitionSpec = {
                        // Compare the incoming number with the previous number.
                        if (targetState > initialState) {
                            // If the target number is larger, it slides down from above and fades in
                            // while the initial number slides down and fades out.
                            (slideInVertically { height -> -height } + fadeIn())
                                .togetherWith(slideOutVertically { height -> height } + fadeOut())
                        } else {
                            // If the target number is smaller, it slides up from below and fades in
                            // while the initial number slides up and fades out.
                            (slideInVertically { height -> height } + fadeIn())
                                .togetherWith(slideOutVertically { height -> -height } + fadeOut())
                        }.using(
                            // Disable clipping since the faded slide-in/out should
                            // be displayed out of bounds.
                            SizeTransform(clip = false)
                        )
                    },
                    contentAlignment = Alignment.Center
                ) { targetCount ->
                    Text(
                        text = when (targetCount) {
                            // The 0 label depends on roomStatus: "start" when it is 2, otherwise
                            // "cancel".
                            0 -> if (roomStatus == 2) "开始" else "取消"
                            // The value 3 shows a prepare word instead of the digit, so a count
                            // from 3 reads prepare, 2, 1.
                            3 -> "准备"
                            else -> "$targetCount"
                        },
                        color = colorResource(R.color.white),
                        fontSize = 40.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
    //region 直播间状态、直播是否正常等销毁操作
    DisposableEffect(Unit) {
        // Channel events of type Int are tied to owner's lifecycle and written into liveState only
        // when they differ from roomStatus.
        owner.receiveEventLive<Int> { liveState ->
            if (liveState != roomStatus) model.liveState.value = liveState
        }
        // Once room data arrives non-null, permissions are requested automatically if they are
        // still missing, without waiting for the user to tap the prompt.
        model.roomModel.observe(owner) {
            if (it != null && !multiplePermissionsState.allPermissionsGranted) multiplePermissionsState.launchMultiplePermissionRequest()
        }

        // Ties pushing to the host lifecycle: onPause pauses the push and onResume resumes it.
        // Adding the observer to an already resumed owner delivers onResume right away.
        val aliyunLiveObserver = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                model.resumePush()
            }

            override fun onPause(owner: LifecycleOwner) {
                model.pausePush()
            }
        }
        owner.lifecycle.addObserver(aliyunLiveObserver)
        // Only a "logout" event carrying the current token ends the live (status -1, which shows
        // the ended overlay); events for other tokens or other kinds are ignored.
        val loginStatusObserver: (LoginStatusClient) -> Unit = { loginStatus ->
            if (TokenUtil.getToken() == loginStatus.token && "logout" == loginStatus.what) {
                model.liveState.value = -1
            }
        }
        LoginStatusSSE.statusLiveData.observe(owner, loginStatusObserver)
        // Runs when this composable leaves composition, so the lifecycle and login observers stop
        // before the owner itself is destroyed.
        onDispose {
            owner.lifecycle.removeObserver(aliyunLiveObserver)
            LoginStatusSSE.statusLiveData.removeObserver(loginStatusObserver)
        }
    }
    //endregion
}
