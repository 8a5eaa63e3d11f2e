/*
 * Opens the chat screen for a single conversation. newIntent packs the conversation id, group
 * flag, title and an optional pending card into extras, and onCreate reads them back, finishing at
 * once if the id is absent. When no title was supplied, it looks up the conversation's display
 * name through the IM SDK's conversation manager. The id, group flag and resolved name go to the
 * view model before ChatScreen is composed with that same view model.
 */
package com.lornera.app.v3.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.raldazo.im.JIM
import com.raldazo.im.model.Conversation
import com.lornera.app.v3.helper.setContentWithTheme
import com.alrezo.tornado.ui.base.BaseActivity

class ChatActivity : BaseActivity() {

    /**
     * Scoped to the activity by viewModels(), so it outlives configuration changes; the
     * savedInstanceState check further down relies on this.
     */
    private val viewModel: ChatViewModel by viewModels()

    companion object {
        const val EXTRA_CONVERSATION_ID = "extra_conversation_id"
        const val EXTRA_IS_GROUP = "extra_is_group"
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_PENDING_CARD = "extra_pending_card"

        @JvmStatic
        fun newIntent(
            context: Context,
            conversationId: String,
            isGroup: Boolean,
            title: String,
            pendingCard: PendingCard? = null
        ): Intent {
            return Intent(context, ChatActivity::class.java).apply {
                putExtra(EXTRA_CONVERSATION_ID, conversationId)
                putExtra(EXTRA_IS_GROUP, isGroup)
                putExtra(EXTRA_TITLE, title)
                // The extra is left out entirely when there is no card, so getSerializableExtra
                // returns null on the receiving side.
                if (pendingCard != null) {
                    putExtra(EXTRA_PENDING_CARD, pendingCard)
                }
            }
        }
    }

    override fun requestPortrait(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID)
        // Without an id there is no conversation to open, so the activity closes before any
        // content is set.
        if (conversationId == null) {
            finish()
            return
        }

        val isGroup = intent.getBooleanExtra(EXTRA_IS_GROUP, false)
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()

        // 获取 ConversationInfo 的 displayName 作为标题
        val displayName = if (title.isEmpty()) {
            val conversationType = if (isGroup) Conversation.ConversationType.GROUP
                                   else Conversation.ConversationType.PRIVATE
            val conversation = Conversation(conversationType, conversationId)
            val conversationInfo = JIM.getInstance().conversationManager
                .getConversationInfo(conversation)
            // An empty display name counts as missing too: a null or "" displayName falls back to
            // the raw conversationId.
            conversationInfo?.displayName?.takeIf { it.isNotEmpty() } ?: conversationId
        } else title

        viewModel.init(conversationId, isGroup, displayName)

        // The pending card is handed over only on a fresh start; after recreation the retained
        // view model has already been given it, so this avoids setting it a second time.
        if (savedInstanceState == null) {
            // The as? cast yields null for a missing extra or one of another type, and no card is
            // set in either case.
            val pendingCard = intent.getSerializableExtra(EXTRA_PENDING_CARD) as? PendingCard
            if (pendingCard != null) {
                viewModel.setPendingCard(pendingCard)
            }
        }

        setContentWithTheme {
            ChatScreen(
                conversationId = conversationId,
                isGroup = isGroup,
                onBackClick = { finish() },
                viewModel = viewModel
            )
        }
    }
}
