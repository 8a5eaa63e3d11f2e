/*
 * Drives the view model's liveState from the host lifecycle: resume either starts the preview or
 * moves -3 to 3, pause moves 2 or 3 to -3, and destroy stops the pusher while the state is still
 * -3.
 */
package com.lornera.app.v3.living

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.tencent.rtmp.TXLivePusher

class LivePreviewLifecycleObserver(private val viewModel: LiveRoomViewModel,
                                   private val startPreviewLogic: () -> Unit,
                                   private val livePusher: TXLivePusher) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Only state 0 runs the supplied preview callback, and states other than 0 and -3 are left
        // as they are.
        if (viewModel.liveState.value == 0) {
            startPreviewLogic.invoke()
        } else if (viewModel.liveState.value == -3) {
            viewModel.liveState.value = 3
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (viewModel.liveState.value == 2) {
            viewModel.liveState.value = -3
        } else if (viewModel.liveState.value == 3) {
            viewModel.liveState.value = -3
        }
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The pusher is stopped only when the state is still -3 at destroy, and in that case the
        // state becomes -1 first; any other state skips stopPusher here.
        if (viewModel.liveState.value == -3) {
            viewModel.liveState.value = -1
            livePusher.stopPusher()
        }
        super.onDestroy(owner)
    }
}
