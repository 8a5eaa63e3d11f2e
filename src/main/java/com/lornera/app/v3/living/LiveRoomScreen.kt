package com.lornera.app.v3.living

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.activityViewModel
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.launch

/**
 * The anchor's live room: the room name, the push state (not live, counting down, live with its
 * duration) and the button that starts or stops pushing to the room's push address.
 */
@Composable
fun LiveRoomScreen(model: LiveRoomViewModel = activityViewModel()) {
    val scope = rememberCoroutineScope()
    val dispatcher = LocalOnBackPressedDispatcherOwner.current
    val room by model.roomModel.observeAsState()
    val liveState by model.liveState.collectAsState()
    val countDown by model.startLiveCountDown.observeAsState(0)
    val liveTime by model.liveTimeCounter.collectAsState()
    val pushEvent by model.pushEvent.collectAsState()

    LaunchedEffect(model.keyID) {
        model.getDingChuang(model.keyID)
            .onSuccess { model.roomModel.value = it }
            .onFailure { ToastUtil.showToast(it.message) }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { dispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                Icon(Icons.Default.ArrowBack, tint = Color.White)
            }
            Text(text = room?.dingChuangName ?: "", color = Color.White, fontSize = 16.sp)
        }
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = when {
                    liveState == 1 && countDown > 0 -> "$countDown"
                    liveState > 0 -> "直播中 ${liveTime / 3600}:${"%02d".format(liveTime / 60 % 60)}:${"%02d".format(liveTime % 60)}"
                    else -> "未开播"
                },
                color = Color.White,
                fontSize = 20.sp,
            )
            pushEvent?.takeIf { it.isNotEmpty() }?.let {
                Text(text = it, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
            }
        }
        Button(
            onClick = {
                scope.launch {
                    if (liveState > 0) {
                        StopPushAction(model)()
                        model.liveState.value = 0
                    } else {
                        val url = room?.mobilePushRTMP ?: room?.pushRTMP
                        if (url.isNullOrEmpty()) {
                            ToastUtil.showToast("暂无推流地址")
                            return@launch
                        }
                        model.liveState.value = 1
                        StartPushAction(model, url)()
                    }
                }
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(20.dp)
                .fillMaxWidth(),
        ) {
            Text(text = if (liveState > 0) "结束直播" else "开始直播")
        }
    }
}
