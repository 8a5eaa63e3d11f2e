/*
 * Sends a floating-window card to a conversation through the JIM message manager, optionally
 * followed by a text message. Each send becomes a suspending call that resumes from the send
 * callback, so the card's outcome is known before any text is sent. Any failure, including a send
 * error code, is caught by runCatching and returned as a failed Result. The overload without a
 * message passes null, so only the card is sent.
 */
package com.lornera.jim.helper

import com.raldazo.im.JIM
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.Message
import com.raldazo.im.model.MessageContent
import com.raldazo.im.model.messages.TextMessage
import com.lornera.jim.custom.model.CardLiveRoomMessage
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 悬浮窗卡片消息发送。
 *
 * - 文本可选；仅当 message 非空白时追加 TextMessage。
 */
suspend fun sendWindowCard(
    conversation: Conversation?,
    keyId: Int,
    name: String?,
    cover: String?,
    message: String? = null,
    location: String? = null,
): Result<Unit> =
    runCatching {
        val cardVoice =
            CardLiveRoomMessage().apply {
                dingChuangCover = cover
                dingChuangName = name
                dingChuangId = keyId
                dingChuangLocation = location
            }
        sendJuggleMessage(conversation, cardVoice)
        // A null or blank text, such as "  ", adds nothing after the card.
        if (!message.isNullOrBlank()) {
            val txtVoice = TextMessage(message)
            sendJuggleMessage(conversation, txtVoice)
        }
    }

/**
 * The same card, named after the room's fields (id, title, head image), without a text.
 */
suspend fun sendWindowCard(
    conversation: Conversation?,
    roomId: Int,
    title: String?,
    headImg: String?,
    location: String? = null,
): Result<Unit> = sendWindowCard(conversation, roomId, title, headImg, null, location)

private suspend fun sendJuggleMessage(
    conversation: Conversation?,
    content: MessageContent,
) = suspendCancellableCoroutine { cont ->
    JIM.getInstance().messageManager.sendMessage(
        content,
        conversation,
        object : IMessageManager.ISendMessageCallback {
            override fun onSuccess(message: Message?) {
                cont.resume(Unit)
            }

            override fun onError(
                message: Message,
                errorCode: Int,
            ) {
                // The error code becomes the exception message, which runCatching in
                // sendWindowCard turns into a failed Result.
                cont.resumeWithException(RuntimeException(errorCode.toString()))
            }
        },
    )
}
