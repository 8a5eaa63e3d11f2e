/*
 * Runs the conversation message search on the IO dispatcher, then stores the result in
 * bottomSheetMessages back on the calling context, using an empty list when the search returns
 * null.
 */
package com.lornera.app.v3.info

import androidx.compose.runtime.State
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadBottomSheetMessages(conv: Conversation, searchKeyword: State<String>, bottomSheetMessages: androidx.compose.runtime.MutableState<List<Message>>) {
    val list = withContext(Dispatchers.IO) { searchConversationMessages(conv, searchKeyword) }
    bottomSheetMessages.value = list ?: emptyList()
}
