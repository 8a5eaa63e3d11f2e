/*
 * Shows a floating, draggable picture-in-picture window that plays the selected camera stream of a
 * live room. FloatMonitor fades MonitorVideoFloatView in and out from a model flag. The float view
 * sizes, places and decorates the window and hosts MonitorVideoPage, which owns the player. All
 * three share one LiveRoomViewModel. The window position is written back to latestOffsetX/Y so a
 * later instance starts where the last one stopped, scale picks one of three widths, and the arrow
 * buttons change indexOfCameras, which the page observes to switch streams. Overlay controls hide
 * again three seconds after the last interaction.
 */
package com.alrezo.tornado.compose.living

import android.util.Pair
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.lornera.myktx.toPx
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.rememberImeVisible
import com.alrezo.tornado.utils.buildDefaultExoPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Reads the model's floatMonitor through a delegated property and fades the window in or out with
 * it. After the exit fade ends, the window leaves the composition, so MonitorVideoPage's onDispose
 * runs and releases the player.
 */
@Composable
fun FloatMonitor(model: LiveRoomViewModel = viewModel()) {
    val floatMonitor by remember {
        model.floatMonitor
    }
    AnimatedVisibility(
        visible = floatMonitor,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        MonitorVideoFloatView()
    }
}

/**
 * Builds the floating window: a box moved by a pixel offset, with a 16:9 size taken from the
 * stored scale. A tap and drag layer sits over the video, and the controls sit above that layer.
 */
@Composable
fun MonitorVideoFloatView(model: LiveRoomViewModel = viewModel()) {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val density = LocalDensity.current

    // Margins in pixels: the window may not rise above 60dp from the top, and the bottom clamps
    // keep 48dp clear.
    val topEdgePx = with(density) { 60f.dp.toPx() }
    val bottomEdgePx = with(density) { 48f.dp.toPx() }

    val roomModel by model.roomModel.observeAsState()
    val indexOfCameras by model.indexOfCameras.observeAsState(initial = 0)
    // Until the LiveData holds a value, scale is treated as 0, the smallest size.
    val scale by model.scale.observeAsState(initial = 0)

    // Remembered without keys, so only the scale button changes the size after first composition.
    // Width is half the screen times 1, 1.2 or 1.4. On a 360dp screen that gives 180dp, 216dp or
    // 252dp.
    val videoWidthDp = remember {
        mutableStateOf(screenWidthDp * 0.5f.dp * (1f + (scale * 0.2f)))
    }
    val videoHeightDp = remember {
        // Keeps a 16:9 ratio: 180dp wide gives 101.25dp high.
        mutableStateOf(videoWidthDp.value / 16 * 9)
    }

    // X that centres the window horizontally. A 360dp screen with a 180dp window gives 90dp,
    // converted to pixels on the next line.
    var initOvsetX = screenWidthDp.toFloat().dp / 2 - videoWidthDp.value / 2
    var initOvsetXPx = with(density) { initOvsetX.toPx() }

    // The first instance seeds the model with a centred X and the top margin. Later instances
    // reuse whatever position was stored.
    if (model.latestOffsetX == null) model.latestOffsetX = initOvsetXPx
    if (model.latestOffsetY == null) model.latestOffsetY = topEdgePx

    // Working copies of the position that drags and resizes change. They start from the model's
    // stored values, which the lines above ensure are set.
    val offestXBox = remember {
        mutableFloatStateOf(model.latestOffsetX!!)
    }
    val offestYBox = remember {
        mutableFloatStateOf(model.latestOffsetY!!)
    }

    // Controls start visible, and the LaunchedEffect at the end schedules their first auto-hide.
    val boxShowOption = remember {
        mutableStateOf(true)
    }

    val carousels = roomModel?.monitorList

    val coroutineScope = rememberCoroutineScope()
    // Holds the pending hide job so that each new interaction can cancel it and restart the
    // three-second countdown.
    val dismissCoroutineJob = remember {
        mutableStateOf<Job?>(null)
    }
    // Runs the action, then hides the options again after a delay while they are shown
    val withDelayDismiss: (() -> Unit) -> Unit = {
        dismissCoroutineJob.value?.cancel()
        it()
        if (boxShowOption.value) {
            dismissCoroutineJob.value =
                coroutineScope.launch {
                    delay(3000)
                    boxShowOption.value = false
                }
        }
    }

    val imeVisible = rememberImeVisible()
    // While the soft keyboard is shown, the window animates to the centred X and the top margin.
    // The dragged offsets are left untouched, so when the keyboard hides, the window animates back
    // to them.
    val iOffsetFloatValue = animateIntAsState(
        if (imeVisible.value) initOvsetXPx.roundToInt() else offestXBox.floatValue.roundToInt(),
        label = "aniX"
    )
    val iOffsetIntValue = animateIntAsState(
        if (imeVisible.value) Math.round(topEdgePx) else offestYBox.floatValue.roundToInt(),
        label = "aniY"
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The offset is applied before the inset padding and the size, so the pixel position moves
        // the whole padded window.
        Box(
            modifier = Modifier
                .offset { IntOffset(iOffsetFloatValue.value, iOffsetIntValue.value) }
                .statusBarsPadding()
                .navigationBarsPadding()
                .size(videoWidthDp.value, videoHeightDp.value)
                .clip(RoundedCornerShape(15.dp))
                .border(2.dp, colorResource(R.color.green_v6), RoundedCornerShape(15.dp))
                .background(colorResource(R.color.black))
                .animateContentSize()
        ) {
            MonitorVideoPage()

            // This full-size layer is declared after the video and before the controls. It sits
            // above the video, while the controls drawn later get touches first.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onTap = {
                                withDelayDismiss {
                                    // Toggling through withDelayDismiss means showing the controls
                                    // schedules a hide. Hiding them leaves no job, because the
                                    // visibility check runs after the toggle.
                                    boxShowOption.value = !boxShowOption.value
                                }
                            }
                        )
                    }
                    .pointerInput(Unit) {
                        detectDragGestures { change, offset ->
                            withDelayDismiss {
                                change.consume()
                                // Each drag delta is added first and the sum is clamped
                                // afterwards. The window therefore stops at the edges instead of
                                // rejecting the whole move.
                                offestXBox.floatValue += offset.x
                                offestYBox.floatValue += offset.y

                                val edgeTop = topEdgePx
                                // The PointerInputScope is a Density, so toPx here uses the screen
                                // density. Example in dp: a 101.25dp-high window with the 60dp
                                // margin gives edgeBottom 41.25. On a 640dp screen, maxY is then
                                // 640 minus 41.25 minus 48, which is 550.75.
                                val edgeBottom = videoHeightDp.value.toPx() - topEdgePx

                                // screenWidthDp is a dp count converted to pixels here, like
                                // the resize clamp which converts it with toPx.
                                val maxX = screenWidthDp.dp.toPx() - videoWidthDp.value.toPx()
                                val maxY = screenHeightDp.dp.toPx() - edgeBottom - bottomEdgePx

                                offestXBox.floatValue = offestXBox.floatValue.coerceIn(0f, maxX)
                                offestYBox.floatValue = offestYBox.floatValue.coerceIn(edgeTop, maxY)

                                model.latestOffsetX = offestXBox.floatValue
                            }
                        }
                    }
            )

            // Show loading
            if (carousels.isNullOrEmpty()) {
                // The loading text is shown while the room has no monitor list or the list is
                // empty. The arrows and the camera name are hidden in that state.
                Text(
                    text = "初始化中...",
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.white),
                    fontSize = 12.sp
                )
            } else {
                AnimatedVisibility(
                    visible = boxShowOption.value,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The label prefers monitoringName and falls back to deviceSerial.
                    val name = roomModel?.monitorList?.get(indexOfCameras)!!.run {
                        monitoringName ?: deviceSerial ?: ""
                    }
                    Text(
                        text = name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.transparency_80))
                            .padding(horizontal = 5.dp, vertical = 2.dp),
                        color = colorResource(R.color.white),
                        fontSize = 12.sp
                    )
                }
            }
            if (!carousels.isNullOrEmpty()) {
                AnimatedVisibility(
                    visible = boxShowOption.value,
                    modifier = Modifier.align(Alignment.CenterStart),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    IconButton(
                        onClick = {
                            withDelayDismiss {
                                // Steps back one camera and wraps. With size 3: from index 2 it
                                // gives 1. From 0, index is -1, and abs(((1 % 3) - 3) % 3) gives
                                // 2, the last camera. From 1, index is 0 and the else branch gives
                                // 0. The list is non-empty here, so size is never zero.
                                val size = roomModel?.monitorList?.size ?: 1
                                val index = indexOfCameras - 1
                                model.indexOfCameras.value = if (index > 0) {
                                    (index % size)
                                } else {
                                    abs(((abs(index) % size) - size) % size)
                                }
                            }
                        }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_left_24),
                            tint = colorResource(R.color.black),
                            modifier = Modifier
                                .background(
                                    colorResource(R.color.white),
                                    RoundedCornerShape(50)
                                )
                        )
                    }
                }
            }
            if (!carousels.isNullOrEmpty()) {
                AnimatedVisibility(
                    visible = boxShowOption.value,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    IconButton(
                        onClick = {
                            withDelayDismiss {
                                // Steps forward one camera. index is at least 1 for any valid
                                // current index, so it wraps by modulo alone: from 2 with size 3
                                // it gives 0.
                                val index = indexOfCameras + 1
                                val size = roomModel?.monitorList?.size ?: 1
                                model.indexOfCameras.value = if (index > 0) {
                                    (index % size)
                                } else {
                                    abs(((abs(index) % size) - size) % size)
                                }
                            }
                        }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_outline_keyboard_arrow_right_24),
                            tint = colorResource(R.color.black),
                            modifier = Modifier.background(
                                colorResource(R.color.white),
                                RoundedCornerShape(50)
                            )
                        )
                    }
                }
            }

            AnimatedVisibility(
                visible = boxShowOption.value,
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                IconButton(
                    onClick = {
                        withDelayDismiss {
                            // scale cycles 0, 1, 2, 0. The width below is computed from the value
                            // just written, so the size follows the stored scale.
                            model.scale.value = (scale + 1) % 3
                            videoWidthDp.value =
                                screenWidthDp.toFloat().dp * 0.5f * (1f + (((scale + 1) % 3) * 0.2f))
                            videoHeightDp.value = videoWidthDp.value / 16 * 9
                            // Keeps X within 0 to the screen width minus the new window width.
                            // Growing from 180dp to 216dp on a 360dp screen caps X at 144dp,
                            // expressed in pixels.
                            offestXBox.floatValue =
                                min(
                                    max(offestXBox.floatValue, 0f),
                                    screenWidthDp.toPx() - with(density) { videoWidthDp.value.toPx() }
                                )
                            // Keeps Y between the top margin and the screen height minus the new
                            // window height minus the bottom margin.
                            offestYBox.floatValue =
                                min(
                                    max(offestYBox.floatValue, topEdgePx),
                                    screenHeightDp.toPx() - with(density) { videoHeightDp.value.toPx() } - bottomEdgePx
                                )
                            // Both coordinates are stored so that the next instance opens at the
                            // resized position.
                            model.latestOffsetX = offestXBox.floatValue
                            model.latestOffsetY = offestYBox.floatValue
                        }
                    }) {
                    Icon(
                        painter = painterResource(
                            id = if (scale == 2) R.drawable.ic_outline_remove_circle_outline_24 else R.drawable.ic_outline_add_circle_outline_24
                        ),
                        tint = colorResource(R.color.black),
                        modifier = Modifier.background(
                            colorResource(R.color.white),
                            RoundedCornerShape(50)
                        )
                    )
                }
            }
        }
    }

    // Runs once on entry with an empty action, which starts the first three-second auto-hide of
    // the initially visible controls.
    LaunchedEffect(key1 = Unit) {
        withDelayDismiss { }
    }
}

/**
 * Hosts one remembered PlayerView and its player for the window. It shows an error overlay when
 * playback fails and changes the media item whenever indexOfCameras changes.
 */
@Composable
fun MonitorVideoPage(model: LiveRoomViewModel = viewModel()) {
    val context = LocalContext.current
    val lifeCycleOwner = LocalLifecycleOwner.current
    val errorMsg = remember {
        mutableStateOf<String?>(null)
    }
    // Created once per composition entry, so the view and its player survive recompositions.
    // AndroidView's factory returns this same instance.
    val playerView = remember {
        PlayerView(context).apply view@{
            // No built-in playback controls are shown, and the video is stretched to fill the box
            // regardless of its aspect ratio.
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            // Besides returning the message with code 0 for PlayerView's own error display, the
            // provider copies it into errorMsg so the Compose overlay shows it too.
            setErrorMessageProvider(object : ErrorMessageProvider<PlaybackException> {
                override fun getErrorMessage(error: PlaybackException): Pair<Int, String> {
                    errorMsg.value = error.message ?: "视频异常"
                    return Pair(0, errorMsg.value)
                }
            })
            player = buildDefaultExoPlayer(context).apply {
                addListener(object : Player.Listener {
                    // On a playback error, the message is shown and the player is prepared again
                    // to retry the current item.
                    override fun onPlayerError(error: PlaybackException) {
                        this@view.setCustomErrorMessage(error.message)
                        this@view.player?.prepare()
                    }

                    // The first moment playback is actually running clears both the view's message
                    // and the Compose overlay.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        if (isPlaying) {
                            this@view.setCustomErrorMessage(null)
                            errorMsg.value = null
                        }
                    }

                    override fun onIsLoadingChanged(isLoading: Boolean) {
                        super.onIsLoadingChanged(isLoading)
                    }
                })
                // Playback starts by itself as soon as a prepared item is ready.
                playWhenReady = true
            }
        }
    }

    /**
     * 监视器视频加载
     */
    AndroidView(
        factory = {
            playerView
        },
        modifier = Modifier.fillMaxSize()
    )
    // Show error
    AnimatedVisibility(
        visible = !errorMsg.value.isNullOrEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // A black cover hides the stalled video behind the red message text while errorMsg is
        // non-empty.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.black))
        ) {
            Text(
                text = errorMsg.value ?: "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 10.dp)
                    .animateContentSize(),
                color = colorResource(R.color.red),
                fontSize = 12.sp,
                maxLines = 3
            )
        }
    }

    // Keyed on Unit, so the observer is registered once per entry. It is removed, and the player
    // released, when this page leaves the composition.
    DisposableEffect(key1 = Unit) {
        val observer = Observer<Int> { t ->
            val v = model.roomModel.value?.monitorList?.get(t)
            // setMediaItem replaces the current item with the selected camera. It uses
            // monitoringURL and falls back to deviceSerial.
            playerView.player?.setMediaItem(MediaItem.fromUri(v?.monitoringURL ?: v?.deviceSerial ?: ""))
            // The stream is muted and then prepared, and playWhenReady makes it start once loaded.
            playerView.player?.volume = 0f
            playerView.player?.prepare()
        }
        // Observed with the lifecycle owner, so LiveData removes this observer when that owner is
        // destroyed; onDispose also removes it when this view leaves the composition.
        model.indexOfCameras.observe(
            lifeCycleOwner,
            observer
        )
        val lifetimeObserver = LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {}

                Lifecycle.Event.ON_PAUSE -> {}

                Lifecycle.Event.ON_RESUME -> {}

                else -> {}
            }
        }
        lifeCycleOwner.lifecycle.addObserver(lifetimeObserver)
        // Teardown order: the observers are detached first so no callback reaches the player after
        // it is released.
        onDispose {
            lifeCycleOwner.lifecycle.removeObserver(lifetimeObserver)
            model.indexOfCameras.removeObserver(observer)
            playerView.player?.release()
        }
    }
}
