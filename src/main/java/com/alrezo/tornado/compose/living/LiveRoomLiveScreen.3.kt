/*
 * Registers every listener against the given lifecycle owner, so each one stops with that owner.
 * All pusher control runs through model.liveState: the state observer turns codes into
 * TXLivePusher calls, and the logout listener only writes -1 into that same state.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import com.drake.channel.receiveEventLive
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.alrezo.tornado.model.http.sse.LoginStatusClient
import com.alrezo.tornado.model.http.sse.LoginStatusSSE
import com.alrezo.tornado.utils.TokenUtil
import com.tencent.rtmp.TXLivePusher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Disposable effect of the live video view: drives the pusher from the live state,
// asks for the permissions once the room is loaded, ends the live on logout and
// removes its observers when disposed.
@OptIn(ExperimentalPermissionsApi::class)
private fun liveVideoEffect(
    context: LifecycleOwner,
    model: LiveRoomViewModel,
    configMap: State<Map<String, String>?>,
    pusher: TXLivePusher,
    scope: CoroutineScope,
    state1: MultiplePermissionsState,
    function: () -> Unit,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult {
    // Any event received by this owner rebuilds the collector from model and configMap and runs
    // the returned function straight away.
    context.receiveEventLive<Any> {
        liveVideoCollector(model, configMap)()
    }
    // Live state codes: 2 starts pushing, 3 resumes, -1 stops, -3 pauses; 1 and -2 leave the pusher as it is.
    model.liveState.observe(context) { value ->
        when (value) {
            1 -> {}
            2 -> {
                // Pushes to the room's mobilePushRTMP, which is null if no room has been loaded
                // yet.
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
    model.roomModel.observe(context){
        if (it != null){
            // Runs on every non-null room emission, so a reloaded room repeats the task and, while
            // any permission is still missing, the request.
            scope.launch { liveVideoPermissionTask() }
            if (!state1.allPermissionsGranted) {
                state1.launchMultiplePermissionRequest()
            }
        }
    }
    val observe = LiveVideoObserver(
        model,
        function,
        pusher
    )
    // The owner sends its lifecycle events to this observer until onDispose removes it.
    context.lifecycle.addObserver(observe)
    val loginStatusObserver: (LoginStatusClient) -> Unit = {
        if (TokenUtil.getToken() == it.token && "logout" == it.what) {
            model.liveState.value = -1
        }
    }
    LoginStatusSSE.statusLiveData.observe(context, loginStatusObserver)
    // The liveState and roomModel observers are not removed here; they end only when the owner's
    // lifecycle is destroyed.
    return disposableEffectScope.onDispose {
        context.lifecycle.removeObserver(observe)
        LoginStatusSSE.statusLiveData.removeObserver(loginStatusObserver)
    }
}
