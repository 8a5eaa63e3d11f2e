/*
 * Forwards the messages the confirm sheet reports as sent to insertSentMessages on the chat view
 * model.
 */
package com.lornera.app.v3.living

import com.raldazo.im.model.Message

internal class SentMessagesInserter(
    private val chatViewModel: LiveRoomChatViewModel,
) : (List<Message>) -> Unit {
    override fun invoke(sentMessages: List<Message>) {
        chatViewModel.insertSentMessages(sentMessages)
    }
}
