/*
 * When a login check reports noAccess while the state is 2, 3 or -3, this sets liveState to -1 and
 * resets the start countdown to 0.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.runtime.State
import com.alrezo.tornado.model.http.CheckLoginStatus
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.handleLoginStatus(viewModel: LiveRoomViewModel, liveState: State<Int?>, checkLoginStatus: CheckLoginStatus) {
    if (checkLoginStatus.noAccess) {
        if (liveState.value == 2 || liveState.value == 3
            ||liveState.value == -3) {
            // Starting from -3, state 3 is written before -1.
            if (liveState.value == -3) {
                viewModel.liveState.value = 3
            }
            viewModel.liveState.value = -1
            viewModel.startLiveCountDown.value = 0
        }
    }
}
