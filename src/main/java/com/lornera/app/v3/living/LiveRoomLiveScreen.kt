/*
 * Hosts a Tencent live-push camera view in Compose and layers overlays on top of it. The overlays
 * follow the view model's live state, countdown, preview flag and last push event. LiveVideoView
 * builds one TXLivePusher per view model, and its push listener writes every event into pushEvent;
 * on event 1007 it runs handleStartedPush, which moves the state to 3. The overlays, back handler
 * and countdown all read the same LiveData-backed states, so any write to liveState re-evaluates
 * which layers show. pusherEffect ties preview and stop handling to the lifecycle owner and stops
 * the pusher when the composable leaves composition.
 */
package com.lornera.app.v3.living

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.lornera.myktx.decode2Bitmap
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.LLog
import com.tencent.rtmp.ITXLivePushListener
import com.tencent.rtmp.TXLivePushConfig
import com.tencent.rtmp.TXLivePusher
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LiveVideoView(
    modifier: Modifier = Modifier,
    viewModel: LiveRoomViewModel = viewModel(),
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Each observed LiveData reads as 0 or false until it emits; liveState is compared below
    // against -3, 0, 1, 2 and 3.
    val liveState = viewModel.liveState.observeAsState(0)
    val startLiveCountDown = viewModel.startLiveCountDown.observeAsState(0)
    val previewLive = viewModel.previewLive.observeAsState(false)
    val pushEvent = viewModel.pushEvent.observeAsState(0)
    val permissionsState = rememberMultiplePermissionsState(
        listOf(
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.WRITE_EXTERNAL_STORAGE",
        )
    )
    // Remembered so recompositions reuse the same native video view that AndroidView hosts and the
    // pusher previews into.
    val view = remember { TXCloudVideoView(context) }

    //推流器只创建一次，保存在 ViewModel 中
    val pusher = viewModel.livePusher ?: run {
        // Runs only when the view model holds no pusher, so the bitmaps, config and listener are
        // set up once per view model rather than once per composition.
        val livePusher = TXLivePusher(context)
        val config = TXLivePushConfig()
        val pauseBitmap = context.resources.decode2Bitmap(R.drawable.pause_publish)
        val waterBitmap = context.resources.decode2Bitmap(R.drawable.intelli_live_water)
        // Two overloads of setPauseImg are called, one with the two integers and one with the
        // bitmap decoded from pause_publish.
        config.setPauseImg(300, 10)
        config.setPauseImg(pauseBitmap)
        config.setTouchFocus(false)
        config.setPauseFlag(3)
        config.setWatermark(waterBitmap, 0.1f, 0.1f, 0.2f)
        livePusher.setConfig(config)
        livePusher.setPushListener(object : ITXLivePushListener {
            override fun onPushEvent(event: Int, param: Bundle) {
                // Every event is published, so permissionPrompt can react to PullRefuse through
                // the observed pushEvent state.
                viewModel.pushEvent.value = event
                LLog.d("LiveView", "onPushEvent $event")
                if (event == 1007) {
                    // Launched in viewModelScope rather than the composition scope, so the delayed
                    // switch to state 3 still happens if this composable leaves composition
                    // meanwhile.
                    viewModel.viewModelScope.launch { handleStartedPush(viewModel) }
                }
            }

            // Network status bundles are ignored.
            override fun onNetStatus(p0: Bundle?) {}
        })
        viewModel.livePusher = livePusher
        // livePusher is nullable, so the block yields it through the property; the trailing ?:
        // return ends this call if it is still null.
        viewModel.livePusher
    } ?: return

    //直播中拦截返回键，避免重复触发
    val backJob = remember { mutableStateOf<Job?>(null) }
    // Back is intercepted only while liveState is above 0; at 0 or a negative state the system
    // handles it.
    BackHandler(liveStateValue(liveState)!! > 0) {
        // While a broadAction(0) job is still active, further back presses do nothing, so repeated
        // taps send one action.
        if (backJob.value?.isActive == true) return@BackHandler
        backJob.value = scope.launch {
            viewModel.broadAction(0)
        }
    }

    Box(modifier = modifier) {
        // factory returns the remembered view, so the same TXCloudVideoView is attached rather
        // than a fresh one.
        AndroidView(factory = { view }, modifier = Modifier.fillMaxSize())

        // The spinner overlay appears only in state -3.
        AnimatedVisibility(
            visible = liveStateValue(liveState) == -3,
            enter = fadeIn(),
            exit = fadeOut(),
            content = statusOverlay,
        )

        // An opaque black cover stays until previewLive becomes true; its click handler swallows
        // taps so they never reach the video underneath.
        AnimatedVisibility(
            visible = !previewLiveValue(previewLive)!!,
            enter = fadeIn(),
            exit = fadeOut(),
            content = previewOverlay,
        )

        // Shown whenever a permission is missing, and, even with all permissions granted, in any
        // state other than 2, 3 or -3. For example, state 1 with everything granted still shows
        // the prompt with the automatic-preview tip.
        AnimatedVisibility(
            visible = !permissionsState.allPermissionsGranted ||
                    (liveStateValue(liveState) != 2 && liveStateValue(liveState) != 3 && liveStateValue(liveState) != -3),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            permissionPrompt(permissionsState, viewModel, liveState, pushEvent, startLiveCountDown)
        }

        //开播倒计时
        AnimatedVisibility(
            visible = countDownValue(startLiveCountDown)!! > 0,
            modifier = Modifier
                .padding(top = 160.dp)
                .size(100.dp)
                .align(Alignment.TopCenter),
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically(),
        ) {
            // RoundedCornerShape(50) means 50 percent corners, so inside the 100dp box this is a
            // circle.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(colorResource(id = R.color.transparency_BB)),
                contentAlignment = Alignment.Center,
            ) {
                // Counting down (for example from 2 to 1) takes the else branch: the new number
                // rises from below while the old one leaves upward. Counting up reverses this.
                // SizeTransform without clipping lets the sliding text draw outside the circle.
                AnimatedContent(
                    targetState = countDownValue(startLiveCountDown) ?: 0,
                    modifier = Modifier.align(Alignment.Center),
                    transitionSpec = {
                        if (targetState > initialState) {
                            (slideInVertically { -it } + fadeIn()).togetherWith(slideOutVertically { it } + fadeOut())
                        } else {
                            (slideInVertically { it } + fadeIn()).togetherWith(slideOutVertically { -it } + fadeOut())
                        }.using(SizeTransform(clip = false))
                    },
                    contentAlignment = Alignment.Center,
                    label = "startLiveCountDown",
                ) { count ->
                    Text(
                        text = when (count) {
                            // Count 0 renders only during the exit animation, since the block is
                            // visible only above 0. The word then depends on liveState being 2,
                            // read straight from the LiveData rather than from the observed state.
                            0 -> if (viewModel.liveState.value == 2) "开始" else "取消"
                            // Count 3 shows a word instead of the digit, so a 3-2-1 countdown
                            // shows that word, then 2, then 1.
                            3 -> "准备"
                            else -> count.toString()
                        },
                        color = colorResource(id = com.alrezo.tornado.R.color.white),
                        fontSize = 40.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }

    // The lambda is rebuilt only when one of these keys changes. It starts the camera preview only
    // when all permissions are granted and previewLive is not already true.
    val previewAction: () -> Unit = remember(permissionsState, viewModel, pusher, view) {
        {
            if (permissionsState.allPermissionsGranted && viewModel.previewLive.value != true) {
                pusher.startCameraPreview(view)
            }
        }
    }

    // Keyed on Unit, so the observer is registered once per entry into composition and keeps the
    // previewAction passed at that time. The State objects still yield current values on each
    // read.
    DisposableEffect(Unit) {
        pusherEffect(owner, viewModel, liveState, pusher, scope, permissionsState, previewAction, this)
    }
}

/**
 * An indeterminate progress spinner centred over the video.
 */
private val statusOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = colorResource(id = R.color.white),
            modifier = Modifier
                .padding(3.dp)
                .clip(RoundedCornerShape(3.dp))
                .size(60.dp),
        )

    }
}

//预览背景
private val previewOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.black_dark))
            .clickable(indication = null, interactionSource = remember {
                // Remembered so the same interaction source survives recompositions; with
                // indication null, the tap gives no visual feedback.
                MutableInteractionSource()
            }) {},
    ) {

    }
}

//预览显示权限申请界面
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun AnimatedVisibilityScope.permissionPrompt(
    permissionsState: MultiplePermissionsState,
    model: LiveRoomViewModel,
    liveState: State<Int?>,
    pushEvent: State<Int?>,
    countDown: State<Int?>,
) {

    // A refused push overrides the state-based tip. Otherwise the tip follows liveState, and
    // unknown states fall back to the same apply message as 0 and 2.
    val tip = if (pushEvent.value == PusherEvent.PullRefuse) StringProvider.R.string.live_event_broad_refuse else
        when (liveStateValue(liveState)!!) {
            1 -> StringProvider.R.string.live_permission_automatic_preview
            0, 2 -> StringProvider.R.string.live_permission_apply
            3 -> StringProvider.R.string.live_permission_apply_again
            -3 -> StringProvider.R.string.live_permission_deny
            else -> StringProvider.R.string.live_permission_apply
        }

    // Semi-transparent backdrop whose empty click handler consumes taps, so controls underneath
    // cannot be used while the prompt shows.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.transparency_77))
            .clickable(indication = null, interactionSource = remember {
                MutableInteractionSource()
            }) {},
        contentAlignment = Alignment.Center,
    ) {
        // flag is true whenever the rationale should be shown, matching the rationale text.
        // Tapping the box requests permissions only when that holds.
        val flag = permissionsState.shouldShowRationale
        // Recomputed when tip or the rationale flag changes; when the rationale applies, the
        // warning replaces the tip entirely.
        val txt = remember(tip, permissionsState.shouldShowRationale) {
            buildString {
                if (permissionsState.shouldShowRationale) {
                    append(StringProvider.R.string.live_permission_again_warning)
                } else {
                    append(tip)
                }
            }
        }
        // The box grows from 80dp to 120dp tall when the longer rationale text is shown.
        Text(
            text = txt,
            color = colorResource(id = R.color.white),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .size(
                    width = 160.dp,
                    height = if (permissionsState.shouldShowRationale) 120.dp else 80.dp
                )
                .background(
                    colorResource(id = R.color.white),
                    RoundedCornerShape(5.dp),
                )
                .noRippleClickable { if (flag) permissionsState.launchMultiplePermissionRequest() }
                .padding(top = 20.dp)
        )

    }
}

/**
 * Reads the State's value. Called during composition, the read subscribes the caller to
 * recomposition; called from the lifecycle observer, it yields the latest value.
 */
private fun liveStateValue(state: State<Int?>): Int? {
    return state.value
}

private fun countDownValue(state: State<Int?>): Int? {
    return state.value
}

private fun previewLiveValue(state: State<Boolean?>): Boolean? {
    return state.value
}

/**
 * Registers a lifecycle observer that drives preview and stopping based on liveState. It returns
 * the disposal that calls stopPush1 and then unregisters the observer.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun pusherEffect(
    owner: LifecycleOwner,
    model: LiveRoomViewModel,
    liveState: State<Int?>,
    pusher: TXLivePusher,
    scope: CoroutineScope,
    permissionsState: MultiplePermissionsState,
    previewAction: () -> Unit,
    disposable: DisposableEffectScope
): DisposableEffectResult {
    //生命周期动态感知
    val mObs = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // On resume, any negative state such as -3 is reset to 1 once all permissions are
                // granted, and preview starts; if any permission is still missing, nothing
                // changes.
                if (liveStateValue(liveState)!! < 0 && permissionsState.allPermissionsGranted){
                    model.liveState.value = 1
                    previewAction()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                // Only state 2 gets past this guard, and the branch then only logs.
                if (liveStateValue(liveState) != 2) return@LifecycleEventObserver
                LLog.d("LiveView", "onPause should pause")
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Stops the push only while still in state 2, through stopPush on the composition
                // scope.
                if (liveStateValue(liveState) != 2) return@LifecycleEventObserver
                LLog.d("LiveView", "onDestroy should stop")
                scope.launch {
                    LLog.d("LiveView", "onDestroy state : $liveState")
                    stopPush(pusher, model)
                }
            }

            // Runs only when model.signIn is true; it calls signIn(true) and then tries the
            // preview, and previewAction itself still checks permissions.
            Lifecycle.Event.ON_CREATE -> if (model.signIn) {
                model.signIn(true)
                previewAction()
            }

            else -> {}
        }
    }
    // An androidx LifecycleRegistry replays events up to the owner's current state to a newly
    // added observer. So if the owner is already resumed, the ON_CREATE and ON_RESUME branches run
    // during this call.
    owner.lifecycle.addObserver(mObs)

    return disposable.onDispose {
        // stopPush1 runs on every disposal, whatever the liveState, and before the observer is
        // removed.
        stopPush1(pusher, model)
        owner.lifecycle.removeObserver(mObs)
    }
}


/**
 * Runs after event 1007: it waits 200 ms, calls broadAction(2) and only then sets liveState to 3.
 * With all permissions granted, state 3 hides the permission prompt and keeps back interception
 * on.
 */
private suspend fun handleStartedPush(model: LiveRoomViewModel) {
    delay(200)
    model.broadAction(2)
    model.liveState.value = 3
    LLog.d("LiveView", "push start success! should pushing")
}
