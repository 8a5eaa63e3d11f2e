/*
 * When the status reports no access while liveState is 2, 3 or -3, sets the view model's state to
 * -1 and zeroes the countdown.
 */
package com.lornera.app.v3.living

import androidx.compose.runtime.State
import com.alrezo.tornado.model.http.CheckLoginStatus

fun handleLoginStatus(viewModel: LiveRoomViewModel, liveState: State<Int?>, status: CheckLoginStatus) {
    if (status.noAccess) {
        if (liveState.value == 2 || liveState.value == 3 || liveState.value == -3) {
            if (liveState.value == -3) {
                viewModel.liveState.value = 3
            }
            viewModel.liveState.value = -1
            viewModel.startLiveCountDown.value = 0
        }
    }
}
