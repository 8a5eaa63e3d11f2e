/*
 * Stops the live session when a login check reports no access while the state is 2, 3 or -3,
 * leaving the state at -1 and the countdown at 0.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.State
import com.alrezo.tornado.model.http.CheckLoginStatus

internal class LiveVideoScreenWithAlivcLiveLoginCheck(
    private val viewModel: LiveRoomViewModel,
    private val liveStateDelegate: State<Int>
) {
    suspend fun execute(status: CheckLoginStatus) {
        if (status.noAccess && (liveStateDelegate.value == 2 || liveStateDelegate.value == 3 || liveStateDelegate.value == -3)) {
            // A state of -3 passes through 3 before -1.
            if (liveStateDelegate.value == -3) {
                viewModel.liveState.value = 3
            }
            viewModel.liveState.value = -1
            viewModel.startLiveCountDown.value = 0
        }
    }
}
