package com.lornera.app.v3.chat

import android.os.Bundle
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.Message
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment

/**
 * 卡片发送确认底部弹窗。
 *
 * 入参：会话对象 + [PendingCard] + 发送成功回调。
 */
internal class CardConfirmSheetFragment : ComposeShareSheetDialogFragment() {

    private var conversation: Conversation? = null
    private var card: PendingCard? = null
    private var onSent: ((List<Message>) -> Unit)? = null

    /**
     * The conversation and callback cannot go in the Bundle, so they pass through static fields
     * read once here; the conversation's type and id also go in the arguments. The instance is
     * retained across configuration changes, so a rotation keeps both without running this again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // 会话与回调经静态字段交给新实例，取出后清空; after the process is recreated the
        // conversation is rebuilt from its type and id in the arguments.
        conversation = pendingConversation ?: requireArguments().let { args ->
            (args.getSerializable(ARG_CONVERSATION_TYPE) as? Conversation.ConversationType)?.let {
                Conversation(it, args.getString(ARG_CONVERSATION_ID))
            }
        }
        // Clearing the field stops a later instance from picking up a stale conversation and
        // callback.
        pendingConversation = null
        card = requireArguments().getSerializable(ARG_CARD) as? PendingCard
        // After the process is recreated, the static fields are null here, so the callback is lost
        // while the card and the conversation are still restored from arguments.
        onSent = sentCallback
        sentCallback = null
        setContent {
            CardConfirmContent(
                conversation = conversation,
                card = card,
                onSent = { msgs -> onSent?.invoke(msgs) },
                onDismiss = { dismiss() },
            )
        }
    }

    companion object {
        private const val ARG_CARD = "arg_card"
        private const val ARG_CONVERSATION_TYPE = "arg_conversation_type"
        private const val ARG_CONVERSATION_ID = "arg_conversation_id"

        @Volatile
        var pendingConversation: Conversation? = null

        @Volatile
        var sentCallback: ((List<Message>) -> Unit)? = null

        @JvmStatic
        fun newInstance(
            conversation: Conversation,
            card: PendingCard,
            onSent: (List<Message>) -> Unit,
        ): CardConfirmSheetFragment {
            // Both statics are overwritten, so two newInstance calls before onCreate leave the
            // first sheet with the second call's values.
            pendingConversation = conversation
            sentCallback = onSent
            return CardConfirmSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CARD, card)
                    putSerializable(ARG_CONVERSATION_TYPE, conversation.conversationType)
                    putString(ARG_CONVERSATION_ID, conversation.conversationId)
                }
            }
        }
    }
}
