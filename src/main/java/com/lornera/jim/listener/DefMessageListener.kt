/*
 * Default message listener that writes each message event to the debug log and takes no other
 * action. It is open, so subclasses can override single callbacks.
 */
package com.lornera.jim.listener

import android.util.Log
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.Message
import com.raldazo.im.model.MessageReaction
import com.raldazo.im.model.UserInfo

open class DefMessageListener : IMessageManager.IMessageListener {

    private val tag = "DefMessageListener"

    override fun onMessageReceive(message: Message) {
        Log.d(tag, "onMessageReceive: $message")
    }

    override fun onMessageRecall(message: Message) {
        Log.d(tag, "onMessageRecall: $message")
    }

    override fun onMessageDelete(conversation: Conversation, list: MutableList<Long>) {
        // Logs only the conversation id and the deleted ids joined with commas, not the whole
        // conversation object.
        Log.d(tag, "onMessageDelete: ${conversation.conversationId} ${list.joinToString()}")
    }

    override fun onMessageClear(conversation: Conversation, timestamp: Long, senderId: String) {
        // The timestamp argument is not logged; only the conversation id and sender id are.
        Log.d(tag, "onMessageClear: ${conversation.conversationId} $senderId")
    }

    override fun onMessageUpdate(message: Message) {
        Log.d(tag, "onMessageUpdate: $message")
    }

    override fun onMessageReactionAdd(
        conversation: Conversation,
        messageReaction: MessageReaction
    ) {
        Log.d(tag, "onMessageReactionAdd: $messageReaction")
    }

    override fun onMessageReactionRemove(
        conversation: Conversation,
        messageReaction: MessageReaction
    ) {
        Log.d(tag, "onMessageReactionRemove: $messageReaction")
    }

    override fun onMessageSetTop(message: Message, userInfo: UserInfo, isTop: Boolean) {
        // Only the message is logged; the user and the isTop flag are dropped.
        Log.d(tag, "onMessageSetTop: $message")
    }

}
