package com.lornera.app.v3.living

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.v3.helper.Icon
import com.lornera.myktx.second2HHmmss
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 主播的直播间：摄像头预览与推流状态（LiveVideoScreenWithAlivcLive），顶部直播间名称、直播中标记与时长，
 * 底部“开始直播”（3 秒倒计时后推流）/“结束直播”（确认后停止推流）。
 */
@Composable
fun LiveRoomScreen(modifier: Modifier = Modifier, model: LiveRoomViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val room by model.roomModel.observeAsState()
    val liveState by model.liveState.collectAsState()
    val liveTime by model.liveTimeCounter.collectAsState()
    val countDown by model.startLiveCountDown.observeAsState(0)
    val showStopDialog = remember { mutableStateOf(false) }
    // The settings panel: the option tiles (target 0) or the panel a tile opened (4 video quality, 5 audio,
    // 6 invite friends, 7 members, 8 display mode), as the tiles number them.
    val showOptions = remember { mutableStateOf(false) }
    val optionTarget = remember { mutableStateOf(0) }
    val showGoods = remember { mutableStateOf(false) }

    // The room (name, push address) is loaded for the key the activity passed in.
    LaunchedEffect(model.keyID) {
        // On failure the room stays null, which keeps the start button disabled.
        model.getDingChuang(model.keyID)
            .onSuccess { model.roomModel.value = it }
            .onFailure { ToastUtil.showToast(it.message) }
    }
    // State 2 is live: the push starts and the duration counts up each second while it lasts.
    LaunchedEffect(liveState) {
        // Leaving state 2 cancels this loop with the effect. Entering it again calls startPush
        // again, and the counter is not reset here.
        if (liveState == 2) {
            model.startPush()
            while (true) {
                delay(1000)
                model.liveTimeCounter.value += 1
            }
        }
    }

    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        LiveVideoScreenWithAlivcLive(modifier = Modifier.fillMaxSize(), model = model)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = room?.dingChuangName.orEmpty(),
                    color = colorResource(R.color.white),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                if (liveState == 2) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        LiveDot(true)
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(text = second2HHmmss(liveTime), color = colorResource(R.color.white), fontSize = 12.sp)
                    }
                }
            }
            IconButton(onClick = { showGoods.value = !showGoods.value }) {
                Text(text = "商品", color = colorResource(R.color.transparency_white_aa), fontSize = 14.sp)
            }
            // The farm cameras of the room float over the preview while shown.
            IconButton(onClick = { model.floatMonitor.value = !model.floatMonitor.value }) {
                Text(text = "监控", color = colorResource(R.color.transparency_white_aa), fontSize = 14.sp)
            }
            // Each opening shows the tiles first, not the panel last opened.
            IconButton(onClick = {
                optionTarget.value = 0
                showOptions.value = !showOptions.value
            }) {
                Text(text = "设置", color = colorResource(R.color.transparency_white_aa), fontSize = 14.sp)
            }
            IconButton(onClick = {
                // A running live must be ended first; otherwise the room just closes.
                if (liveState == 2) showStopDialog.value = true else (context as? Activity)?.finish()
            }) {
                Icon(
                    painterResource(id = R.drawable.ic_baseline_close_24),
                    tint = colorResource(id = R.color.transparency_white_aa)
                )
            }
        }

        Button(
            onClick = {
                when {
                    // A running live only asks for confirmation here; the stop itself happens in
                    // the dialog.
                    liveState == 2 -> showStopDialog.value = true
                    else -> scope.launch {
                        // 3, 2, 1, 0 a second apart, then the room goes live.
                        for (i in 3 downTo 0) {
                            // The button is disabled while the count is non-zero. If the screen
                            // leaves mid-count, the model keeps the last value shown.
                            model.startLiveCountDown.value = i
                            if (i > 0) delay(1000L)
                        }
                        // The count is already 0 here, so the button comes back as 结束直播.
                        model.liveState.value = 2
                    }
                }
            },
            enabled = liveState != -1 && countDown == 0 && room != null,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.red)),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = 30.dp)
        ) {
            Text(text = if (liveState == 2) "结束直播" else "开始直播", fontSize = 16.sp)
        }

        // Placed 84dp up, above the start button, which sits 30dp from the bottom.
        LiveRoomChat(
            model.keyID,
            Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth(0.75f)
                .navigationBarsPadding()
                .padding(start = 12.dp, bottom = 84.dp)
        )

        FloatMonitor(model)

        if (showGoods.value) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(colorResource(R.color.white), RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .navigationBarsPadding()
            ) {
                LiveRoomGoodsPanel(model, onDismissRequest = { showGoods.value = false })
            }
        }

        // The effect inside leaves composition with the panel, so each opening loads the beauty
        // data again.
        if (showOptions.value) {
            // The beauty items are read from the app's data file when the panel first opens.
            LaunchedEffect(Unit) { model.loadBeautyData(context) }
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(colorResource(R.color.white), RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .navigationBarsPadding()
            ) {
                // Any target without a panel, 0 included, shows the tiles and the filter setting.
                when (optionTarget.value) {
                    4 -> LiveVideoQualitySetting(model)
                    5 -> SoundEffectSetting(model)
                    6 -> InviteFriendsForLive(model)
                    7 -> GroupMembersManageForLive(model)
                    8 -> LiveVideoPreviewModeSetting(model)
                    else -> {
                        OptionMenuList(model) { optionTarget.value = it }
                        VideoFilterSetting(viewModel = model)
                    }
                }
            }
        }
    }

    // Confirming only calls stopPush; this screen does not change liveState or the timer here.
    if (showStopDialog.value) {
        AlertDialog(
            onDismissRequest = { showStopDialog.value = false },
            title = { Text("温馨提示") },
            text = { Text("确定结束本次直播吗？") },
            confirmButton = {
                TextButton(onClick = {
                    showStopDialog.value = false
                    model.stopPush()
                }) { Text("确认", fontWeight = FontWeight.Bold) }
            },
            dismissButton = {
                TextButton(onClick = { showStopDialog.value = false }) { Text("取消") }
            }
        )
    }
}

/** The red 7dp dot shown while live. */
@Composable
private fun LiveDot(visible: Boolean) {
    // Always passed true here, so the dot animates in when the live row appears.
    AnimatedVisibility(visible = visible) {
        Spacer(modifier = Modifier.size(7.dp).background(colorResource(id = R.color.red), CircleShape))
    }
}
