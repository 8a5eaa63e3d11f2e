/*
 * Provides a hold-to-talk bar for voice input, drawn as a Compose box that both detects press
 * gestures and shows the current recording or model status. The composable collects the voice
 * manager's input state and its model manager's state, and records its own layout coordinates so
 * that touch positions can be turned into root coordinates. A press while idle asks for microphone
 * permission or starts recording, each move updates the manager's active zone, and on release the
 * zone picks which release method runs. While the model is neither idle nor ready, a tinted fill
 * shows download progress behind the label.
 */
package com.lornera.app.v3.chat

import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.jalvolix.scheduletimeruler.toPx
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun VoiceInputBar(
    voiceInputManager: VoiceInputManager,
    modifier: Modifier = Modifier
) {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    val inputState: State<VoiceInputState> = voiceInputManager.state.collectAsState()
    val modelState: State<ModelManagerState> = voiceInputManager.modelManager.state.collectAsState()
    // Filled in by onGloballyPositioned on the first layout; until then the gesture handler has no
    // coordinates and returns.
    val barCoords: MutableState<LayoutCoordinates?> = remember { mutableStateOf(null as LayoutCoordinates?) }
    val configuration: Configuration = LocalConfiguration.current
    val screenWidthPx: Float = configuration.screenWidthDp.toPx(context)
    val modelReady: Boolean = modelState.value is ModelManagerState.Ready
    // Busy means any model state other than Idle or Ready, such as Downloading; this switches on
    // the progress fill and the loading labels.
    val modelBusy: Boolean = modelState.value !is ModelManagerState.Idle && modelState.value !is ModelManagerState.Ready
    // Starts recording only when the user grants the permission; a denial leaves the bar idle.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
        if (granted) {
            voiceInputManager.startRecording()
        }
    }

    Box(
        modifier = modifier.onGloballyPositioned { coordinates: LayoutCoordinates ->
            barCoords.value = coordinates
        }.pointerInput(inputState.value, modelReady) {
            val verticalThresholdPx: Float = 60.dp.toPx()
            val layoutCoords: LayoutCoordinates = barCoords.value ?: return@pointerInput
            awaitEachGesture {
                // A new recording starts only from IDLE; in any other state the press skips
                // straight to zone tracking.
                if (inputState.value === VoiceInputState.IDLE) {
                    val hasPermission0: Boolean =
                        ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0
                    if (!hasPermission0) {
                        permissionLauncher.launch("android.permission.RECORD_AUDIO")
                        return@awaitEachGesture
                    } else {
                        coroutineScope.launch {
                            voiceInputManager.startRecording()
                            voiceInputManager.setActiveZone(ActiveZone.SEND)
                        }
                    }
                }
                val centerX: Float = layoutCoords.size.width / 2f
                val centerY: Float = layoutCoords.size.height / 2f
                // The vertical reference is the bar's centre in root coordinates, not the point
                // where the finger first landed.
                val initialTouchYInWindow: Float = layoutCoords.localToRoot(Offset(centerX, centerY)).y
                var primaryPressed: Boolean = true
                while (primaryPressed) {
                    val event: PointerEvent = awaitPointerEvent()
                    for (change in event.changes) {
                        change.consume()
                        val currentOffset: Offset = layoutCoords.localToRoot(change.position)
                        // Each pointer change is reported in root coordinates, with half the
                        // screen width passed as the horizontal split point.
                        voiceInputManager.updateActiveZone(currentOffset, initialTouchYInWindow, verticalThresholdPx, screenWidthPx / 2f)
                        // Tracking stops as soon as any pointer is lifted, even if other pointers
                        // are still down.
                        if (!change.pressed) {
                            primaryPressed = false
                            break
                        }
                    }
                }
                // Reading the manager's state directly sees a recording that was started earlier
                // in this same gesture.
                if (voiceInputManager.state.value === VoiceInputState.RECORDING) {
                    // The zone's ordinal picks the release: 1 cancels, 3 transcribes, and every
                    // other zone calls releaseFinger.
                    when (voiceInputManager.activeZone.value.ordinal) {
                        1 -> {
                            voiceInputManager.releaseToCancel()

                        }

                        3 -> {
                            voiceInputManager.releaseToTranscribe()

                        }

                        else -> {
                            voiceInputManager.releaseFinger()

                        }
                    }

                    // Clears the zone after each release, so the next press starts from a fresh
                    // zone.
                    voiceInputManager.resetActiveZone()
                }
            }
        },
        contentAlignment = Alignment.Center
    ) {
        if (modelBusy) {
            val currentModelState: ModelManagerState = modelState.value
            val dlProgress: Float = if (currentModelState is ModelManagerState.Downloading)
                // Clamped to 0..1 so that out-of-range progress cannot push the fill past the
                // bar's edges.
                currentModelState.progress.coerceIn(
                    0.0f,
                    1.0f
                )
            else
                0f
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier.weight(dlProgress.coerceIn(0.001f, 0.999f))
                        .fillMaxHeight()
                        .background(
                            colorResource(R.color.green_v6).copy(0.3f)
                        )
                )
                // Uses the same clamp as the fill, so the two weights always add up to 1.
                val trailingWeight: Float = dlProgress.coerceIn(0.001f, 0.999f)
                Box(
                    modifier = Modifier.weight(1f - trailingWeight).fillMaxHeight()
                )
            }
        }
        val currentModelState: ModelManagerState = modelState.value
        // Recording and transcribed states take priority over model status; for example, raw
        // progress 0.427 is shown as 42, because toInt truncates.
        val labelText: String = when {
            inputState.value === VoiceInputState.RECORDING -> "松开 发送"
            inputState.value === VoiceInputState.TRANSCRIBED -> "转文字完成"
            modelBusy -> {
                if (currentModelState is ModelManagerState.Downloading)
                    "模型加载中 ${(currentModelState.progress * 100f).toInt()}%"
                else
                    "模型准备中..."
            }
            else -> "按住 说话"
        }
        // The label is green in every state except IDLE.
        val labelColor: Color =
            if (inputState.value !== VoiceInputState.IDLE)
                colorResource(R.color.green_v6)
            else
                colorResource(R.color.grey_v1)
        Text(
            text = labelText,
            color = labelColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
