/*
 * Drives a live-streaming pusher from a room view model inside a Compose disposable effect.
 * Live-state values map to pusher actions: 2 starts, 3 resumes, -3 pauses and -1 stops. Both
 * destroy and logout set the state to -1. The lifecycle observer and login callback are registered
 * here and removed in onDispose.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.channel.receiveEventLive
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.lornera.app.http.sse.LoginStatusClient
import com.lornera.app.http.sse.LoginStatusSSE
import com.alrezo.tornado.utils.TokenUtil
import com.tencent.rtmp.TXLivePusher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Disposable effect of the live video view: starts the event receiver, reacts to live state,
// room model and login status changes, and returns the handle that is disposed when the view leaves.
@OptIn(ExperimentalPermissionsApi::class)
private fun DisposableEffectScope.liveVideoEffect(
    owner: LifecycleOwner,
    model: LiveRoomViewModel,
    state: State<Boolean>,
    pusher: TXLivePusher,
    coroutineScope: CoroutineScope,
    permissionState: MultiplePermissionsState,
    onExit: () -> Unit,
): DisposableEffectResult {
    // Requests are received until the owner reaches ON_DESTROY; apiLive(null) runs only while
    // state is true and the request reports isOk.
    owner.receiveEventLive<LiveVideoRequest>(lifeEvent = Lifecycle.Event.ON_DESTROY) {
        if (state.value) {
            if (it.isOk) {
                model.apiLive(null)
            }
        }
    }
    model.liveState.observe(owner) {
        when (it) {
            1 -> {}

            2 -> {
                // The push target is the room's mobilePushRTMP; if roomModel holds null at that
                // moment, null is passed.
                pusher.startPusher(model.roomModel.value?.mobilePushRTMP)
            }

            3 -> {
                pusher.resumePusher()
            }

            -1 -> {
                pusher.stopPusher()
            }

            -2 -> {}

            -3 -> {
                pusher.pausePusher()
            }
        }
    }
    model.roomModel.observe(owner) {
        // A null room model is ignored, so permissions are requested only once a room is present.
        it ?: return@observe
        coroutineScope.launch {
        }
        if (!permissionState.allPermissionsGranted) {
            permissionState.launchMultiplePermissionRequest()
        }
    }
    val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            model.liveState.value = -1
            pusher.stopCameraPreview(true)
            onExit()
        }
    }
    owner.lifecycle.addObserver(observer)
    val callBack: (LoginStatusClient) -> Unit =
        {
            if (TokenUtil.getToken() == it.token && "logout" == it.what) {
                model.liveState.value = -1
            }
        }
    //登录状态监听
    LoginStatusSSE.statusLiveData.observe(owner, callBack)
    // The liveState and roomModel observers are bound to owner; only these two registrations are
    // removed by hand.
    return onDispose {
        owner.lifecycle.removeObserver(observer)
        LoginStatusSSE.statusLiveData.removeObserver(callBack)
    }
}
