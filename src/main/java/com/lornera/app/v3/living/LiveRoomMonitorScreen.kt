/*
 * Shows a live room's monitor camera feed in a draggable floating window over the full screen.
 * FloatMonitor fades its content in and out from the view model's floatMonitor value;
 * MonitorVideoFloatView sizes and positions the window, and MonitorVideoPage inside it owns a
 * PlayerView and its player. The view model holds the shared state: indexOfCameras picks the
 * camera, scale picks one of three sizes, and latestOffsetX/latestOffsetY keep the window's
 * position after this composable leaves. Taps, drags and button presses all go through one helper
 * that restarts a 2.5 second timer for hiding the controls. A change of indexOfCameras makes the
 * page swap its media item and prepare the player again.
 */
package com.lornera.app.v3.living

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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerInputEventHandler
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
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.rememberImeVisible
import com.lornera.myktx.toPx
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.buildDefaultExoPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Fills the screen and fades its content in and out as the view model's floatMonitor value turns
 * true or false.
 */
@Composable
fun FloatMonitor(model: LiveRoomViewModel = viewModel()) {

    // Remembered once, so later recompositions keep reading the object captured at first
    // composition even if the model's property were replaced.
    val monitorState = remember{model.floatMonitor}

    AnimatedVisibility(
        visible = monitorState.value,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn(), exit = fadeOut(),
        content = ComposableSingletonsLiveRoomMonitorScreenKt.lambda507763757
    )
}

/**
 * Draws the floating video window: a 16:9 box that can be dragged within the screen, tapped to
 * show or hide its controls, switched between cameras and cycled through three sizes.
 */
@Composable
fun MonitorVideoFloatView(
    model: LiveRoomViewModel = viewModel()
) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    val screenWidth = configuration.screenWidthDp
    val density = LocalDensity.current
    // Top limit for the window in pixels; the window never sits higher than this, and it is also
    // the starting Y and the Y used while the keyboard is open.
    val topMinHeight = with(density) { 60.dp.toPx() }
    // Reserved strip at the bottom, subtracted from the lowest Y the window may reach.
    val navigationSize = with(density) { 48.dp.toPx() }

    // Room model, camera index and size step come from LiveData; index and scale read as 0 until
    // they hold a value.
    val roomModel by model.roomModel.observeAsState()
    val indexOfCamera by model.indexOfCameras.observeAsState(0)
    val videoScale by model.scale.observeAsState(0)


    /*记录控件大小*/
    val videoWidthState = remember {
        // Width is half the screen grown by 20% per scale step: on a 400dp screen, scale 0, 1 and
        // 2 give 200dp, 240dp and 280dp. Only the first composition uses this; later size changes
        // come from onScale.
        mutableStateOf(screenWidth.dp * 0.5f * (1f + 0.2f * videoScale))
    }
    val videoHeightState = remember {
        // Height keeps a 16:9 ratio, so 200dp wide gives 112.5dp high.
        mutableStateOf(videoWidthState.value / 16f * 9f)
    }

    /*记录开始偏移位置*/
    val firstOffsetX =
        with(density) { (screenWidth.dp / 2f - videoWidthState.value / 2f).toPx() }
    // firstOffsetX centres the window horizontally: a 400dp screen and a 200dp window leave 100dp
    // on the left. Defaults are written only when the model has no stored position, so a reopened
    // window returns where it was left.
    if (model.latestOffsetX == null) {
        model.latestOffsetX = firstOffsetX
    }

    if (model.latestOffsetY == null) {
        model.latestOffsetY = topMinHeight
    }

    /*记录移动偏移位置*/
    val offsetXState = remember { mutableFloatStateOf(model.latestOffsetX!!) }
    // Live offsets are seeded from the model once; drags and resizes then update the state and the
    // model together.
    val offsetYState = remember { mutableFloatStateOf(model.latestOffsetY!!) }

    // Controls start visible; the LaunchedEffect below schedules their first hide.
    val showOptionState = remember { mutableStateOf(true) }


    val scope = rememberCoroutineScope()
    // Holds the pending hide job so each new interaction can cancel it before starting another.
    val startForAutoDismiss = remember {
        mutableStateOf<Job?>(null)
    }


    // While the soft keyboard is shown, the animated offsets move the window to the centred top
    // spot without touching the stored offsets, so it goes back once the keyboard hides.
    val isImeVisible = rememberImeVisible()


    // Offsets animate in whole pixels toward their target, which smooths both keyboard jumps and
    // drags.
    val animatedOffsetX = animateIntAsState(
        targetValue =
        if (isImeVisible.value)
            firstOffsetX.roundToInt()
        else
            offsetXState.floatValue.roundToInt(),
        label = "aniX"
    )

    val animatedOffsetY = animateIntAsState(
        targetValue =
        if (isImeVisible.value)
            topMinHeight.roundToInt()
        else
            offsetYState.floatValue.roundToInt(),
        label = "aniY"
    )

    /*执行操作后延时隐藏选项*/
    val withDelayDismiss = remember(scope) {
        {
            // Cancels any pending hide, applies block, then, if the controls are visible
            // afterwards, hides them 2500 ms later. Repeated taps or drags keep pushing the hide
            // back; a tap that hides the controls schedules nothing.
            block: () -> Unit ->
            startForAutoDismiss.value?.cancel()
            block()
            if (showOptionState.value) {
                startForAutoDismiss.value = scope.launch{
                    delay(2500)
                    showOptionState.value = false
                }
            }
        }
    }

    val clickHandler = remember(withDelayDismiss){
        // A tap toggles the controls through the helper, so showing them also starts the hide
        // countdown.
        PointerInputEventHandler {
            detectTapGestures(
                onTap = {
                    withDelayDismiss {
                        showOptionState.value = !showOptionState.value
                    }
                }
            )
        }
    }


    // Drag limits are worked out when the pointer handler starts, from the window size at that
    // moment.
    val dragHandler = remember(withDelayDismiss,screenWidth,topMinHeight,screenHeight,navigationSize,model){
        PointerInputEventHandler {
            val minX = 0f
            // X stays between 0 and screen width minus window width; with a 400dp screen and a
            // 200dp window the right limit is 200dp in pixels.
            val maxX = (screenWidth.dp - videoWidthState.value).toPx()
            val minY = topMinHeight
            // Y stays between topMinHeight and the screen height less the window height and the
            // navigation strip.
            val maxY = (screenHeight.dp - videoHeightState.value).toPx() - navigationSize
            detectDragGestures(
                onDrag = { _, dragAmount ->
                    withDelayDismiss{
                        // Each drag delta is added and clamped, then copied to the model so the
                        // position outlasts this composable.
                        offsetXState.floatValue =
                            min(max(offsetXState.floatValue + dragAmount.x, minX), maxX)
                        offsetYState.floatValue =
                            min(max(offsetYState.floatValue + dragAmount.y, minY), maxY)
                        model.latestOffsetX = offsetXState.floatValue
                        model.latestOffsetY = offsetYState.floatValue
                    }

                }
            )
        }

    }



    // Full-screen container; only the inner box is offset, so the window moves while the container
    // stays put.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier =
            Modifier
                .offset {
                    // The offset is read inside this lambda from the animated values, so moving
                    // the window shifts it without changing its size.
                    IntOffset(
                        animatedOffsetX.value,
                        animatedOffsetY.value
                    )
                }
                .statusBarsPadding()
                .navigationBarsPadding()
                .size(videoWidthState.value, videoHeightState.value)
                .clip(shape = RoundedCornerShape(15.dp))
                .border(
                    2.dp,
                    colorResource(R.color.green_v6),
                    shape = RoundedCornerShape(15.dp)
                )
                .background(colorResource(R.color.black))
                .animateContentSize()
        ) {

            // Video is drawn first; the touch layer and controls declared after it sit on top of
            // it.
            MonitorVideoPage()

            // Transparent layer that takes taps and drags; the buttons declared after it lie above
            // it and receive their own clicks.
            Box(
                modifier = Modifier.fillMaxSize()
                    .pointerInput(Unit, clickHandler)
                    .pointerInput(Unit, dragHandler)
            )

            when {
                // Until the room model has a non-empty monitor list, only the placeholder is shown
                // and the arrow buttons below stay hidden.
                roomModel?.monitorList?.isNotEmpty() == true -> {
                    AnimatedVisibility(
                        visible = showOptionState.value,
                        enter = fadeIn(), exit = fadeOut()
                    ) {
                        // Name falls back from monitoringName to deviceSerial to an empty string.
                        val monitorModel = roomModel?.monitorList?.get(indexOfCamera)!!
                        val name =
                            monitorModel.monitoringName ?: monitorModel.deviceSerial ?: ""
                        Text(
                            text = name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(R.color.transparency_50))
                                .padding(horizontal = 5.dp, vertical = 2.dp),
                            color = colorResource(R.color.white),
                            fontSize = 12.sp
                        )

                    }

                }

                else -> {
                    // Placeholder text shown while no monitor list is available.
                    Text(
                        text = "初始化中...",
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(R.color.white),
                        fontSize = 12.sp,
                    )

                }
            }

            when {
                roomModel?.monitorList?.isNotEmpty() == true -> {
                    AnimatedVisibility(
                        visible = showOptionState.value,
                        modifier = Modifier.align(Alignment.CenterStart),
                        enter = fadeIn(), exit = fadeOut()
                    ) {

                        IconButton(
                            onClick = {
                                withDelayDismiss{
                                    // Previous camera wraps around: with 3 cameras, index 0 gives
                                    // next -1 and abs((1 - 3) % 3) = 2, the last camera; index 1
                                    // gives next 0, which takes the else branch and yields 0.
                                    val cameraSize = roomModel?.monitorList?.size ?: 1
                                    val next = indexOfCamera - 1
                                    model.indexOfCameras.value =
                                        if (next > 0) next % cameraSize else abs((abs(next) % cameraSize - cameraSize) % cameraSize)

                                }

                            }
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_arrow_left_24),
                                tint = colorResource(R.color.black),
                                modifier =
                                Modifier
                                    .background(colorResource(R.color.white), RoundedCornerShape(50))
                            )
                        }

                    }

                }
            }

            when {
                roomModel?.monitorList?.isNotEmpty() == true -> {
                    AnimatedVisibility(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        visible = showOptionState.value,
                        enter = fadeIn(), exit = fadeOut()
                    ) {
                        IconButton(
                            onClick = {
                                withDelayDismiss{
                                    val cameraSize = roomModel?.monitorList?.size ?: 1
                                    // Next camera wraps with the modulo: with 3 cameras, index 2
                                    // gives next 3 and 3 % 3 = 0.
                                    val next = indexOfCamera + 1
                                    model.indexOfCameras.value =
                                        if (next > 0) next % cameraSize else abs((abs(next) % cameraSize - cameraSize) % cameraSize)

                                }
                            }
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_arrow_right_24),
                                tint = colorResource(R.color.black),
                                modifier =
                                Modifier
                                    .background(colorResource(R.color.white), RoundedCornerShape(50))
                            )
                        }
                    }

                }
            }


            // Cycles the window size and keeps the window inside the screen after it grows or
            // shrinks.
            val onScale = remember(withDelayDismiss,model,videoScale,screenWidth,density,topMinHeight,screenHeight,navigationSize) {
                {
                    withDelayDismiss{
                        // Scale cycles 0 → 1 → 2 → 0. The width below uses the scale just written.
                        // The lambda is keyed on videoScale, so it is rebuilt after each change.
                        model.scale.value = (videoScale + 1) % 3
                        // Same base width as at first composition; on a 400dp screen going from
                        // scale 1 to 2 grows the window from 240dp to 280dp and its height to
                        // 157.5dp.
                        val sc = screenWidth.dp * 0.5f
                        videoWidthState.value = sc * (1f + 0.2f * ((videoScale + 1) % 3))
                        videoHeightState.value = videoWidthState.value / 16f * 9f
                        val minX = 0f
                        // The stored offset is clamped against limits from the new size, so a
                        // larger window near an edge is pulled back onto the screen, and the model
                        // is updated to match.
                        val maxX = screenWidth.toPx() - with(density) { videoWidthState.value.toPx() }
                        val minY = topMinHeight
                        val maxY = screenHeight.toPx() - with(density) { videoHeightState.value.toPx() } - navigationSize
                        offsetXState.floatValue =
                            min(max(offsetXState.floatValue, minX), maxX)
                        offsetYState.floatValue = min(max(offsetYState.floatValue, minY), maxY)
                        model.latestOffsetX = offsetXState.floatValue
                        model.latestOffsetY = offsetYState.floatValue

                    }

                }
            }


            AnimatedVisibility(
                modifier = Modifier.align(Alignment.BottomEnd),
                visible = showOptionState.value,
                enter = fadeIn(), exit = fadeOut()
            ) {
                IconButton(
                    onClick = onScale
                ) {
                    // Plus icon while another step up is left; at scale 2 the next press wraps to
                    // the smallest size, so a minus icon is shown.
                    Icon(
                        painter = painterResource(
                            id = if (videoScale != 2) R.drawable.ic_outline_add_circle_outline_24
                            else R.drawable.ic_outline_remove_circle_outline_24
                        ),
                        tint = colorResource(R.color.black),
                        modifier =
                        Modifier
                            .background(colorResource(R.color.white), RoundedCornerShape(50))
                    )
                }
            }

        }

    }

    // Runs the helper once with an empty block so the controls shown on first display hide after
    // 2500 ms.
    LaunchedEffect(Unit) {
        withDelayDismiss {  }
    }


}


/**
 * Plays the selected camera's stream in a PlayerView without built-in controls and shows playback
 * errors as text over a black box.
 */
@Composable
fun MonitorVideoPage(model: LiveRoomViewModel = viewModel()) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // The view and its player are created once and kept while this composable stays in the
    // composition; the DisposableEffect below releases the player.
    val view = remember{

        PlayerView(context).apply {
            useController = false
            // FILL stretches the video to the window's 16:9 box instead of letterboxing it.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            setErrorMessageProvider(object : ErrorMessageProvider<PlaybackException> {
                override fun getErrorMessage(error: PlaybackException): android.util.Pair<Int, String> {
                    // When the view asks for an error text, the message is also stored in state so
                    // the overlay below appears; a missing message becomes a default text.
                    errorMessage.value = error.message ?: "视频异常"
                    return android.util.Pair(0, errorMessage.value)
                }

            })
            val player = buildDefaultExoPlayer(context)
            setPlayer(player)
            player.addListener(object : Player.Listener {

                override fun onIsLoadingChanged(isLoading: Boolean) {
                    super.onIsLoadingChanged(isLoading)
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // Once playback runs, both the view's custom error and the overlay text are
                    // cleared, so recovering from an error hides the overlay.
                    if (isPlaying) {
                        setCustomErrorMessage(null)
                        errorMessage.value = null

                    }


                }



                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    // On an error the message is shown on the view and the player is prepared
                    // again to retry the same media item.
                    setCustomErrorMessage(error.message)
                    this@apply.player?.prepare()
                }
            })

            // With playWhenReady set, each later prepare starts playback as soon as the media is
            // ready.
            player.playWhenReady = true
        }
    }



    // The factory hands over the remembered view rather than building a new one.
    AndroidView(factory = {
        view
    }, modifier = Modifier.fillMaxSize())
    // The overlay shows only for a non-empty message; it covers the video with black and limits
    // the text to three lines.
    AnimatedVisibility(
        visible = errorMessage.value.isNullOrEmpty().not(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.black))
        ) {
            Text(
                text = errorMessage.value ?: "",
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


    DisposableEffect(Unit) {

        val indexOfCameras = model.indexOfCameras
        val rM = model.roomModel
        // Each camera index change swaps the media item and re-prepares, with the volume muted.
        // The observer is bound to the lifecycle owner and also removed when this effect ends.
        val cameraObserver = Observer<Int> {
            val idx = it
            // The room model is read at the moment the index changes; the URI falls back from
            // monitoringURL to deviceSerial to an empty string, and with no model or list it is
            // the empty string.
            val roomModel = rM.value
            val monitorModel =
                if (roomModel != null && roomModel.monitorList != null) roomModel.monitorList!![idx]
                else null
            view.player?.setMediaItem(
                MediaItem.fromUri(
                    monitorModel?.monitoringURL ?: monitorModel?.deviceSerial ?: ""
                )
            )
            view.player?.setVolume(0f)
            view.player?.prepare()
        }
        // LiveData hands its current value, if it holds one, to a new observer once the owner is
        // started, so the first camera loads without waiting for a change.
        indexOfCameras.observe(owner, cameraObserver)



        // Playback follows the host lifecycle: play on resume, pause on pause. A newly added
        // observer receives the events up to the current state, so an already resumed owner starts
        // playing at once.
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                view.player?.play()
            }

            override fun onPause(owner: LifecycleOwner) {
                view.player?.pause()
            }
        }

        owner.lifecycle.addObserver(observer)
        // Both observers are removed before the player is released, so no callback reaches a
        // released player.
        onDispose {
            owner.lifecycle.removeObserver(observer)
            indexOfCameras.removeObserver(cameraObserver)
            view.player?.release()
        }

    }


}
