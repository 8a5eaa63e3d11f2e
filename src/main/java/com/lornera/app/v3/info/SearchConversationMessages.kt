/*
 * Searches one conversation for messages matching the keyword's current value, passing fixed
 * arguments for older messages of type "jg:text"; the result may be null.
 */
package com.lornera.app.v3.info

import androidx.compose.runtime.State
import com.raldazo.im.JIM
import com.raldazo.im.JIMConst
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.Message

internal fun searchConversationMessages(conv: Conversation, searchKeyword: State<String>): List<Message>? {
    return JIM.getInstance().messageManager.searchMessageInConversation(
        conv, searchKeyword.value, 50, 0, JIMConst.PullDirection.OLDER, listOf("jg:text"), null
    )
}
