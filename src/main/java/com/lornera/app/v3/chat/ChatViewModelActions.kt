/*
 * Extension helpers on ChatViewModel: removals swap messages.value for a filtered copy, recall,
 * receive and update delegate to list helpers, and keyword search is debounced.
 */
package com.lornera.app.v3.chat

import com.raldazo.im.model.Message
import kotlinx.coroutines.delay

internal fun ChatViewModel.removeMessagesUpTo(timestamp: Long) {
    val currentMessages = messages.value
    // Strictly greater, so a message whose timestamp equals the cutoff is removed too.
    val newMessages = currentMessages.filter { it.timestamp > timestamp }
    messages.value = newMessages
}

internal fun ChatViewModel.removeMessagesByClientNo(clientMsgNos: List<Long>) {
    val currentMessages = messages.value
    val clientMsgNoSet = clientMsgNos.toSet()
    
    val newMessages = currentMessages.filter { it.clientMsgNo !in clientMsgNoSet }
    messages.value = newMessages
}

internal fun ChatViewModel.recallMessage(message: Message) {
    updateMessageInList(message)
}

internal fun ChatViewModel.receiveMessage(message: Message) {
    insertMessageToList(message)
}

internal fun ChatViewModel.updateMessage(message: Message) {
    updateMessageInList(message)
}

internal suspend fun ChatViewModel.updateSearchKeyword(keyword: String) {
    delay(300) // 300ms 防抖
    // Proceeds only if searchKeyword still holds this keyword after the 300ms wait; a blank
    // keyword clears results instead of searching.
    if (keyword == searchKeyword.value) {
        if (keyword.isBlank()) {
            searchResults.value = emptyList()
        } else {
            searchInConversation(keyword)
        }
    }
}
