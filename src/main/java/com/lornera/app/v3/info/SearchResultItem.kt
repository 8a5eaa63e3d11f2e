/*
 * Holds one search hit: a conversation, its MatchType and a matched count.
 */
package com.lornera.app.v3.info

import com.raldazo.im.model.ConversationInfo

data class SearchResultItem(
    val conversationInfo: ConversationInfo,
    val matchType: MatchType,
    val matchedCount: Int
)
