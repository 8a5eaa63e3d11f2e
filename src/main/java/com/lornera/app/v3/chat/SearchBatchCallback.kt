package com.lornera.app.v3.chat

import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Message
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Merges a batch of fetched messages into the [model]'s `messages` StateFlow,
 * skipping messages already present (keyed by messageId, or clientMsgNo when
 * there is no messageId) and keeping the list ordered by timestamp.
 *
 * The continuation is always resumed, whether or not the batch was empty.
 */
internal class SearchBatchCallback(
    private val model: ChatViewModel,
    private val cont: CancellableContinuation<Unit>
) : IMessageManager.IGetMessagesCallbackV3 {
    override fun onGetMessages(messages: List<Message>?, cursor: Long, hasMore: Boolean, code: Int) {
        if (!messages.isNullOrEmpty()) {
            val current = model.messages.value.toMutableList()
            // A message with no messageId is keyed by its clientMsgNo, so ids from both sources
            // share one set.
            val existingIds = current.map { it.messageId ?: it.clientMsgNo }.toSet()
            // Only duplicates against the current list are dropped; two equal keys inside the same
            // batch both get in.
            val newMsgs = messages.filter { (it.messageId ?: it.clientMsgNo) !in existingIds }
            if (newMsgs.isNotEmpty()) {
                current.addAll(newMsgs)
                // Sorting runs only when something new was added, so an unchanged list is never
                // reassigned.
                if (current.size > 1) current.sortBy { it.timestamp }
                model.messages.value = current
            }
        }
        // Resumed on every path, including a null, empty or error result, so the waiting search
        // never hangs.
        cont.resume(Unit)
    }
}
