/*
 * Keeps the view model's live state in step with the host lifecycle. Pausing moves states 2 and 3
 * to -3, and resuming turns -3 into 3. Destroying turns a leftover -3 into -1 before releasing the
 * pusher.
 */
package com.lornera.app.v3.living

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class LiveVideoScreenWithAlivcLiveObserver(
    private val viewModel: LiveRoomViewModel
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
        // A session paused from state 2 also comes back as 3.
        if (viewModel.liveState.value == -3) {
            viewModel.liveState.value = 3
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (viewModel.liveState.value == 2 || viewModel.liveState.value == 3) {
            viewModel.liveState.value = -3
        }
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (viewModel.liveState.value == -3) {
            viewModel.liveState.value = -1
        }
        // Any exception thrown by destroy is swallowed.
        runCatching {
            viewModel.pusher.destroy()
        }
        super.onDestroy(owner)
    }
}
