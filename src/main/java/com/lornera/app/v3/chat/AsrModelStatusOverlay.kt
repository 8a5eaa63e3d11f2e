/*
 * Shows a full-screen translucent overlay that reports the speech-recognition model's setup state,
 * driven by two flows on the VoiceInputManager. AsrModelStatusOverlay reads the model manager's
 * state and the detail-visibility flag. Only when the flag is on and the state is not Ready does
 * it fade in a dimmed backdrop with one of three white cards: a spinner for Idle or LoadingConfig,
 * a progress card for Downloading, or an error card with retry and cancel actions. Tapping the
 * backdrop or the round button below the card calls dismissModelDetail, while each card swallows
 * its own taps so they never reach the backdrop. The manager owns every state change, and this
 * code only reads the flows and forwards user actions back to it.
 */
package com.lornera.app.v3.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R

/**
 * ASR 模型加载状态浮层
 *
 * 根据 [VoiceInputManager.modelManager] 的 [ModelManagerState] 展示不同状态:
 * - Loading: 居中的 loading 动画 + 提示文字
 * - Downloading: 进度条 + 下载百分比
 * - Error: 错误提示 + 重试按钮
 *
 * Ready 状态时本组件不展示任何内容
 */
@Composable
fun AsrModelStatusOverlay(
    voiceInputManager: VoiceInputManager,
    modifier: Modifier = Modifier
) {
    // Both flows are collected as Compose state, so a new model state or a new flag value
    // recomposes the overlay; this function only reads them.
    val modelState by voiceInputManager.modelManager.state.collectAsState()
    val showDetail by voiceInputManager.showModelDetail.collectAsState()
    // Excluding Ready makes the overlay hide by itself once loading finishes, even if the user
    // never dismissed it; when showDetail is false nothing shows, whatever the state.
    val visible = showDetail && modelState !is ModelManagerState.Ready

    // While fading out, the content below is still composed and keeps reading the latest state.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // 半透明遮罩: 点击空白处关闭面板
        val overlaySource = remember { MutableInteractionSource() }
        // The backdrop clickable has a remembered interaction source and no indication, so a tap
        // anywhere outside a card dismisses without a ripple; the caller's modifier applies to
        // this full-screen column.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(colorResource(R.color.black_v1).copy(alpha = 0.7f))
                .clickable(
                    interactionSource = overlaySource,
                    indication = null
                ) { voiceInputManager.dismissModelDetail() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Binding modelState to a local val lets the smart cast expose the Downloading and
            // Error fields. Ready is excluded by visible, but during the exit fade after a switch
            // to Ready this when still runs, and that branch renders no card.
            when (val state = modelState) {
                is ModelManagerState.Idle,
                is ModelManagerState.LoadingConfig -> {
                    // Idle and LoadingConfig share the same spinner card and fixed message.
                    LoadingContent(
                        message = "正在加载模型配置..."
                    )
                }

                is ModelManagerState.Downloading -> {
                    // state is smart-cast to Downloading here, so progress, size and model
                    // counters travel as one object.
                    DownloadingContent(downloading = state)
                }

                is ModelManagerState.Error -> {
                    // Retry and cancel go to the manager; the overlay changes no state itself, so
                    // what shows next depends on the state the manager emits afterwards.
                    ErrorContent(
                        message = state.message,
                        onRetry = { voiceInputManager.retryInitializeAsr() },
                        onCancel = { voiceInputManager.cancelModelDownload() }
                    )
                }

                is ModelManagerState.Ready -> {
                    // 不应到达此分支
                }
            }

            // The gap and close button sit below whichever card is shown, giving a second way to
            // call dismissModelDetail besides tapping the backdrop.
            Spacer(modifier = Modifier.height(24.dp))

            // 关闭按钮
            IconButton(
                onClick = { voiceInputManager.dismissModelDetail() },
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        colorResource(R.color.white).copy(alpha = 0.2f),
                        CircleShape
                    )
            ) {
            }
        }
    }
}

// ─── 加载中状态 ─────────────────────────────────

@Composable
private fun LoadingContent(
    message: String,
    modifier: Modifier = Modifier
) {
    val loadingSource = remember { MutableInteractionSource() }
    // The no-op clickable with no indication consumes taps on the card, so they are not passed to
    // the backdrop's dismiss handler; the inner padding comes after it, so the padded area also
    // counts as part of the card.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.white))
            .clickable(
                interactionSource = loadingSource,
                indication = null
            ) { }
            .padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = colorResource(R.color.green_v6),
            strokeWidth = 4.dp
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = message,
            color = colorResource(R.color.black_v1),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}

// ─── 下载中状态 ─────────────────────────────────

@Composable
private fun DownloadingContent(
    modifier: Modifier = Modifier,
    downloading: ModelManagerState.Downloading
) {
    val downloadingSource = remember { MutableInteractionSource() }
    // progress is read once and used for both the bar and the text; the bar clamps it to 0..1, so
    // a negative value draws an empty bar and a value above 1 a full one.
    val progress = downloading.progress
    // Unlike the other cards, this one applies horizontal padding before clip, keeping a 24dp
    // margin between the card and the screen edges.
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.white))
            .clickable(
                interactionSource = downloadingSource,
                indication = null
            ) { }
            .padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 模型图标
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(
                    colorResource(R.color.green_v6).copy(alpha = 0.1f),
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "🎤",
                fontSize = 32.sp
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "正在准备语音识别",
            color = colorResource(R.color.black_v1),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = downloading.modelName,
            color = colorResource(R.color.grey_v3),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        // 进度条
        LinearProgressIndicator(
            progress = { progress.coerceIn(0f, 1f) },
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(4.dp)),
            color = colorResource(R.color.green_v6),
            trackColor = colorResource(R.color.grey).copy(alpha = 0.3f)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // 进度百分比
        val progressText = if (progress >= 0f) {
            // For a non-negative progress the text shows the model counters, megabytes and
            // percent, each truncated by toInt; for example totalSizeMb 250, progress 0.42, model
            // 1 of 2 gives "模型 1/2 · 105/250 MB · 42%". A negative progress skips the counts and
            // shows only the total size with a 下载中 label.
            val downloadedMb = (downloading.totalSizeMb * progress).toInt()
            val totalMb = downloading.totalSizeMb.toInt()
            "模型 ${downloading.currentModel}/${downloading.totalModels}" +
                " · $downloadedMb/$totalMb MB" +
                " · ${(progress * 100).toInt()}%"
        } else {
            "模型 ${downloading.currentModel}/${downloading.totalModels}" +
                " · ${downloading.totalSizeMb.toInt()} MB · 下载中..."
        }

        // The same string is rebuilt on every recomposition, so it follows each new Downloading
        // value the manager emits.
        Text(
            text = progressText,
            color = colorResource(R.color.grey_v3),
            fontSize = 12.sp
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "首次使用需要下载模型，请稍候",
            color = colorResource(R.color.grey_v3).copy(alpha = 0.7f),
            fontSize = 12.sp
        )
    }
}

// ─── 错误状态 ───────────────────────────────────

@Composable
private fun ErrorContent(
    message: String,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    val errorSource = remember { MutableInteractionSource() }
    // Same tap-swallowing card as the loading state, so taps on the buttons or anywhere else on
    // the card never trigger the backdrop dismiss.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.white))
            .clickable(
                interactionSource = errorSource,
                indication = null
            ) { }
            .padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 错误图标
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(
                    colorResource(R.color.red).copy(alpha = 0.1f),
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "⚠️",
                fontSize = 32.sp
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "模型加载失败",
            color = colorResource(R.color.black_v1),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = message,
            color = colorResource(R.color.grey_v3),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))

        // onRetry is the manager's retryInitializeAsr, passed down from the overlay.
        Button(
            onClick = onRetry,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.green_v6)
            )
        ) {
        }

        Spacer(modifier = Modifier.height(8.dp))

        // onCancel forwards to the manager's cancelModelDownload; as with retry, the next card
        // shown depends on the state the manager emits after it.
        TextButton(
            onClick = onCancel
        ) {
        }
    }
}
