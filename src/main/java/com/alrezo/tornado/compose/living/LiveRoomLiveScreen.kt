/*
 * Shows a live-push camera preview in a TXCloudVideoView hosted by AndroidView, with black covers,
 * a permission panel and a countdown bubble stacked over it. State comes from LiveRoomViewModel
 * LiveData, which is observed as Compose state. The pusher is configured once and stored back in
 * the model. Its push events write into the same model, so they drive the overlays on the next
 * recomposition. After the UI is laid out, a preview-starting lambda and the pusher are handed to
 * pushEffect inside a DisposableEffect.
 */
package com.alrezo.tornado.compose.living

import android.Manifest
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.lornera.myktx.decode2Bitmap
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.LLog
import com.tencent.rtmp.ITXLivePushListener
import com.tencent.rtmp.TXLivePushConfig
import com.tencent.rtmp.TXLivePusher
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LiveVideoView(
    modifier: Modifier = Modifier,
    model: LiveRoomViewModel = viewModel()
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Before the LiveData emits, liveState and startLiveCountDown read as 0, previewLive as false
    // and pushEvent as 0.
    val liveState = model.liveState.observeAsState(0)
    val startLiveCountDown = model.startLiveCountDown.observeAsState(0)
    val previewLive = model.previewLive.observeAsState(false)
    val pushEvent = model.pushEvent.observeAsState(0)
    // allPermissionsGranted over these three permissions gates both the permission overlay and the
    // camera preview start.
    val permissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
    )
    // Remembered so that the AndroidView factory and startPreview always target the same view
    // instance across recompositions.
    val view = remember { TXCloudVideoView(context) }
    // The pusher is created once and kept in the view model.
    val pusher = model.livePusher ?: run {
        // This branch runs only while the model holds no pusher. The pusher gets its config and
        // listener before it is stored, so later compositions reuse the fully set-up instance.
        val newPusher = TXLivePusher(context)
        val config = TXLivePushConfig()
        val pauseImage = context.resources.decode2Bitmap(R.drawable.pause_publish)
        val watermark = context.resources.decode2Bitmap(R.drawable.intelli_live_water)
        config.setPauseImg(300, 10)
        config.setPauseImg(pauseImage)
        config.setTouchFocus(false)
        config.setPauseFlag(3)
        config.setWatermark(watermark, 0.1f, 0.1f, 0.2f)
        newPusher.setConfig(config)
        newPusher.setPushListener(object : ITXLivePushListener {
            // Every event is stored in pushEvent, which is observed above and passed to
            // permissionContent, and is also logged.
            override fun onPushEvent(event: Int, param: Bundle) {
                model.pushEvent.value = event
                LLog.d("LiveView", "onPushEvent $event")
                if (event == 1007) {
                    // Push events arrive from the pusher's own callback, so the preview flag is
                    // posted rather than set directly. Event 1007
                    // is the only one that ends the black cover over the preview.
                    model.previewLive.postValue(true)
                }
            }

            // Network status callbacks are ignored.
            override fun onNetStatus(p0: Bundle?) {}
        })
        model.livePusher = newPusher
        // The run block yields the stored pusher. If the property reads back null, the composable
        // returns without drawing anything.
        model.livePusher ?: return
    }
    val backState = remember { mutableStateOf<Int?>(null) }
    // Back presses are intercepted only while liveStateOf reports a positive value. Otherwise the
    // system handles them.
    BackHandler(enabled = liveStateOf(liveState) > 0, onBack = {
        backPressed(model, scope, backState)
    })
    Box(modifier = modifier){
        AndroidView(
            factory = { view },
            modifier = Modifier.fillMaxSize()
        )
         // A black cover fades in whenever liveStateOf returns -3.
         AnimatedVisibility(liveStateOf(liveState) == -3, enter = fadeIn(), exit = fadeOut()) {
             Spacer(modifier = Modifier
                 .background(Color.Black)
                 .fillMaxSize())
         }

        // A second black cover stays up until previewLive is true. A null value also keeps it
        // shown.
        AnimatedVisibility(previewLive.value != true, enter = fadeIn(), exit = fadeOut()) {
            Spacer(modifier = Modifier
                .background(Color.Black)
                .fillMaxSize())
        }

        // Without all permissions the panel is always visible. With them, it hides only when
        // liveState is 2, 3 or -3. For example, liveState 1 keeps it shown and liveState 2 hides
        // it.
        AnimatedVisibility(
            visible = if (permissionsState.allPermissionsGranted) {
                val value = liveState.value
                value == null || (value != 2 && value != 3 && value != -3)
            } else true,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The AnimatedVisibility scope is passed on so permissionContent can animate within
            // it.
            permissionContent(permissionsState, model, liveState, pushEvent, startLiveCountDown, this)
        }


        // A 100dp bubble, placed 160dp below the top centre, appears while countDownOf gives a
        // value above 0.
        AnimatedVisibility(
            visible = countDownOf(startLiveCountDown) > 0,
            modifier = Modifier
                .padding(top = 160.dp)
                .size(100.dp)
                .align(Alignment.TopCenter),
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically()
        ) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(colorResource(id = R.color.transparency_BB)),
                contentAlignment = Alignment.Center
            ) {

                // A null countdown is animated as 0.
                AnimatedContent(
                    targetState = startLiveCountDown.value ?: 0,
                    modifier = Modifier
                        .align(Alignment.Center),
                    transitionSpec = {
                        // Compare the incoming number with the previous number.
                        if (targetState > initialState) {
                            // A larger number comes in from the top while the
                            // previous number leaves downward.
                            (slideInVertically { height -> -height} + fadeIn()) togetherWith
                                    (slideOutVertically { height -> height} + fadeOut())
                        } else {
                            // A smaller number comes in from the bottom while the
                            // previous number leaves upward.
                            (slideInVertically { height -> height} + fadeIn()) togetherWith
                                    (slideOutVertically { height -> -height} + fadeOut())
                        }.using(
                            // Disable clipping since the faded slide-in/out should
                            // be displayed out of bounds.
                            SizeTransform(clip = false)
                        )
                    },
                    contentAlignment = Alignment.Center,
                    label = "startLiveCountDown"
                ) { targetCount ->
                    Text(
                        text =  when (targetCount) {
                            0 ->{
                                // This label reads model.liveState directly rather than the
                                // observed state. liveState 2 picks the first fixed label, and any
                                // other value picks the second.
                                if (model.liveState.value == 2)
                                    "开始"
                                else
                                    "取消"
                            }
                            // A count of 3 shows a fixed word instead of the digit.
                            3 -> {
                                "准备"
                            }
                            else -> {
                                // Every other count shows its number.
                                targetCount.toString()
                            }
                        },
                        color = colorResource(id = R.color.white),
                        fontSize = 40.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

        }
    }
    // The lambda is rebuilt only when one of its four keys changes. It starts the camera preview
    // only when all permissions are granted and previewLive is not yet true. Once event 1007 posts
    // true, further calls do nothing.
    val startPreview = remember(permissionsState, model, pusher, view) { {
        if (permissionsState.allPermissionsGranted && model.previewLive.value != true) {
            pusher.startCameraPreview(view) // start camera preview
        }
    } }
    // Keyed on Unit, the effect runs once each time this composable enters composition. It
    // therefore captures the pusher and startPreview from that first composition, and pushEffect
    // supplies the dispose result through this scope.
    DisposableEffect(Unit, effect = {
        pushEffect(owner,model,liveState,pusher,scope,permissionsState,startPreview,this)
    })
}
