/*
 * Receives chat messages from a flow and routes them into the room's chat list by message type.
 * Messages whose id is already listed are dropped. Enter events send the sender's name to the
 * fragment's join channel. Likes play an animation and are listed, collapsed per sender. Other
 * messages are listed only when their content parses as a JSON map, and then the more-message
 * control is clicked. When the login check is true, the fragment's SSE connection is stopped
 * instead.
 */
package com.alrezo.tornado.uiv2.monitor.room

import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.raldazo.im.model.Message
import com.lornera.app.http.model.jim.JimCallbackMessageData
import com.lornera.app.moshi.fromJson
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.utils.FengSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class MonitorRoomChatCollector(
    private val fragment: MonitorRoomFragment,
    private val scope: CoroutineScope,
) : FlowCollector<JimCallbackMessageData> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: JimCallbackMessageData) {
        // Retry is turned off before cancel, and the message is dropped without touching the list.
        if (FengSettings.isLogin()) {
            fragment.sse?.tryWhenFailure = false
            fragment.sse?.cancel()
            return
        }

        // 判断是否已存在该消息
        if (fragment.binding.recyclerViewChat.models?.any { it is JimCallbackMessageData && it.msgId == value.msgId } == true) return

        // 按消息类型处理
        when (value.msgType) {
            "njf:grpDoEnterLiveRoom" -> {
                // Sending runs in a coroutine started through lifeLaunch, and a missing sender
                // name falls back to a fixed default text.
                fragment.lifeLaunch {
                    fragment.joinChannel.send(value.senderName ?: "农卷风用户")
                }
            }

            "njf:grpDoLikeLiveRoom" -> {
                // Consecutive likes from the same sender are collapsed: a like is added only when
                // the last row is not a like from this sender. The animation
                // always plays.
                val last = fragment.binding.recyclerViewChat.models?.lastOrNull()
                if (!(last is JimCallbackMessageData && last.msgType == "njf:grpDoLikeLiveRoom" && last.sender == value.sender)) {
                    fragment.binding.recyclerViewChat.addModels(listOf(value))
                }
                fragment.doLikeAnimator()
            }

            else -> {
                // Null content or content that fails to parse as a map ends handling here, so such
                // messages are never shown.
                runCatching {
                    value.msgContent?.fromJson<Map<String, *>>()
                }.getOrNull() ?: return

                fragment.binding.recyclerViewChat.addModels(listOf(value))
                // The click is posted so it runs after the list update, and it is skipped if the
                // fragment's view is gone by then.
                fragment.binding.recyclerViewChat.post {
                    if (fragment.view != null) {
                        fragment.binding.textViewMoreMessage.callOnClick()
                    }
                }
            }
        }
    }
}
