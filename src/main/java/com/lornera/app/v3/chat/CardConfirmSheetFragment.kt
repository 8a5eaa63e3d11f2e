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
     * read once here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 会话与回调经静态字段交给新实例，取出后清空
        conversation = pendingConversation
        // Clearing the field stops a later instance from picking up a stale conversation and
        // callback.
        pendingConversation = null
        card = requireArguments().getSerializable(ARG_CARD) as? PendingCard
        // After the process is recreated, the static fields are null here, so the callback is lost
        // while the card is still restored from arguments.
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
                arguments = Bundle().apply { putSerializable(ARG_CARD, card) }
            }
        }
    }
}
