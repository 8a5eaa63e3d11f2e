/*
 * Ties the live room's liveState to the host lifecycle. Pausing during state 2 or 3 sets -3.
 * Resuming from -3 restores 3, and resuming at 0 starts the preview. Destroying while still at -3
 * sets -1 and stops the pusher.
 */
package com.alrezo.tornado.compose.living

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.rtmp.TXLivePusher

class LiveVideoViewObserver(
    private val viewModel: LiveRoomViewModel,
    private val startPreviewLogic:(()->Unit),
    private val livePusher: TXLivePusher
) : DefaultLifecycleObserver {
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
        if (viewModel.liveState.value == 0) {
            startPreviewLogic.invoke()
        } else if (viewModel.liveState.value == -3) {
            // App 从后台回来时恢复为状态 3
            viewModel.liveState.value = 3
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // States 2 and 3 both become -3, so onResume restores 3 even when the state was 2 before
        // pausing.
        if (viewModel.liveState.value == 2) {
            viewModel.liveState.value = -3
        } else if (viewModel.liveState.value == 3) {
            viewModel.liveState.value = -3
        }
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Only a session paused and never resumed is still at -3 here. Any other state skips
        // stopPusher.
        if (viewModel.liveState.value == -3) {
            viewModel.liveState.value = -1
            livePusher.stopPusher()
        }
        super.onDestroy(owner)
    }
}
