/*
 * Waits 15 seconds, then turns off hover on the chat list's adapter and redraws every row.
 */
package com.alrezo.tornado.uiv2.monitor.room

import com.drake.brv.utils.bindingAdapter
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend inline fun refreshChatAfterDelay(fragment: MonitorRoomFragment) =
    suspend {
        // Cancelling the calling coroutine during this delay skips the adapter update.
        delay(15.seconds)
        fragment.binding.recyclerViewChat.bindingAdapter.hoverEnabled = false
        fragment.binding.recyclerViewChat.bindingAdapter.notifyDataSetChanged()
    }()
