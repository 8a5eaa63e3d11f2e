/*
 * Draws one row of a lazy search-results list. It reads the result at the given index, remembers a
 * click handler, and hands the conversation info, match count and match type to
 * BuildConversationItem. The handler is rebuilt only when the item, coroutine scope, keyword state
 * or context changes. A click either writes the shared bottom-sheet states and loads the matching
 * messages through loadBottomSheetMessages, or starts ChatActivity.
 */
package com.lornera.app.v3.info

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.Message
import com.lornera.app.v3.chat.ChatActivity
import com.lornera.app.v3.chat.GroupRemarkCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns the bottom-sheet states passed in here; this class only writes them, and only
 * from inside the click handler.
 */
class ClassItemContent(
    private val itemData: List<SearchResultItem>,
    private val composeScope: CoroutineScope,
    private val searchKeyword: State<String>,
    private val bottomSheetConversation: androidx.compose.runtime.MutableState<Conversation?>,
    private val bottomSheetMessages: androidx.compose.runtime.MutableState<List<Message>>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        localIndex: Int
    ) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // The last argument is a bitmask. Bits 0x6 describe scope and bits 0x30 describe index.
        // When the caller left a pair at zero, the composer is asked, and 0x4/0x20 (changed) or
        // 0x2/0x10 (unchanged) is recorded.
        var modifiedIndex = localIndex
        if ((localIndex and 0x6) == 0) {
            modifiedIndex = modifiedIndex or if (composer.changed(scope)) 0x4 else 0x2
        }
        if ((localIndex and 0x30) == 0) {
            modifiedIndex = modifiedIndex or if (composer.changed(index)) 0x20 else 0x10
        }
        // Example: scope unchanged (0x2), index unchanged (0x10) and the caller's 0x80 bit give
        // 0x92 under the 0x93 mask, so the body may be skipped. Any changed bit, or bit 0, makes
        // the body run.
        if (composer.shouldExecute((modifiedIndex and 0x93) != 0x92, modifiedIndex and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, modifiedIndex, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // The index is used directly, so it must lie within itemData; an out-of-range index
            // throws.
            val itemInfo = itemData[index]
            composer.startReplaceGroup(-831212150)
            sourceInformation(composer, "CN(item)*197@7866L7,202@8067L1459,198@7886L1655:InfoConversationsScreen.kt#l6uulg")
            sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
            val context = composer.consume(LocalContext)
            sourceInformationMarkerEnd(composer)
            val conversationInfo = itemInfo.conversationInfo
            val matchCount = itemInfo.matchedCount
            val matchType = itemInfo.matchType
            sourceInformationMarkerStart(composer, 250288298, "CC(remember):InfoConversationsScreen.kt#9igjgp")
            // The non-short-circuit or makes every changed check run on each pass, which keeps the
            // composer's stored comparisons in step.
            val invalid = composer.changedInstance(itemInfo) or composer.changedInstance(composeScope) or
                composer.changed(searchKeyword) or composer.changedInstance(context)
            var remembered = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on first composition.
            if (invalid || remembered === Composer.Empty) {
                // Several matches open the bottom sheet with the matching messages; otherwise the chat opens directly
                val newOnItemClick: () -> Unit = {
                    if (itemInfo.matchedCount > 1) {
                        val conv = itemInfo.conversationInfo.conversation
                        bottomSheetConversation.value = conv
                        // Loading runs in composeScope, so it continues after this pass;
                        // bottomSheetMessages is set when the search returns.
                        composeScope.launch {
                            loadBottomSheetMessages(conv, searchKeyword, bottomSheetMessages)
                        }
                    } else {
                        val conv = itemInfo.conversationInfo.conversation
                        val isGroup = conv.conversationType == Conversation.ConversationType.GROUP
                        val name = if (isGroup) {
                            val groupId = conv.conversationId
                            // A non-blank cached group remark wins; otherwise displayName, then
                            // name, then an empty string becomes the chat title.
                            val groupRemark = GroupRemarkCache.get(groupId)
                            if (groupRemark.isNotBlank()) groupRemark else itemInfo.conversationInfo.displayName ?: itemInfo.conversationInfo.name ?: ""
                        } else {
                            itemInfo.conversationInfo.displayName ?: itemInfo.conversationInfo.name ?: ""
                        }
                        context.startActivity(ChatActivity.newIntent(context, conv.conversationId, isGroup, name))
                    }
                }
                remembered = newOnItemClick
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onItemClick = remembered as () -> Unit
            sourceInformationMarkerEnd(composer)
            BuildConversationItem(conversationInfo, matchCount, matchType, onItemClick, null, composer, 0, 0x10)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
