/*
 * After a 200 ms delay, clears the view model's backEventsInLive flag.
 */
package com.alrezo.tornado.compose.living

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.resetBackEventsInLive(viewModel: LiveRoomViewModel){
    delay(200L)
    viewModel.backEventsInLive.value = false
}
