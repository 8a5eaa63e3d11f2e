package com.alrezo.tornado.uiv2.monitor.room

import android.os.Bundle
import com.raldazo.im.model.Conversation
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment

/**
 * 分享确认面板：展示待分享内容，关闭时 dismiss。
 */
class ShareConfirmSheetFragment : ComposeShareSheetDialogFragment() {

    /**
     * Arguments are read lazily, so these throw if accessed before arguments are set; a missing id
     * reads as 0.
     */
    private val keyId: Int by lazy { requireArguments().getInt(ARG_KEY_ID, 0) }
    private val name: String? by lazy { requireArguments().getString(ARG_NAME) }
    private val cover: String? by lazy { requireArguments().getString(ARG_COVER) }
    private val location: String? by lazy { requireArguments().getString(ARG_LOCATION) }
    private var conversation: Conversation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes the conversation placed by newInstance and clears the slot so a later sheet cannot
        // pick it up. After the fragment is recreated from saved state the slot is usually empty,
        // so the conversation is rebuilt from its type and id in the arguments.
        conversation = pendingConversation ?: requireArguments().let { args ->
            (args.getSerializable(ARG_CONVERSATION_TYPE) as? Conversation.ConversationType)?.let {
                Conversation(it, args.getString(ARG_CONVERSATION_ID))
            }
        }
        pendingConversation = null
        setContent {
            ShareConfirmContent(
                conversation = conversation,
                keyId = keyId,
                name = name,
                cover = cover,
                location = location,
                onDismiss = { dismiss() },
            )
        }
    }

    companion object {
        private const val ARG_KEY_ID = "arg_key_id"
        private const val ARG_NAME = "arg_name"
        private const val ARG_COVER = "arg_cover"
        private const val ARG_LOCATION = "arg_location"
        private const val ARG_CONVERSATION_TYPE = "arg_conversation_type"
        private const val ARG_CONVERSATION_ID = "arg_conversation_id"

        // Conversation is not parcelable, so it is handed over through this static slot (its type
        // and id also go in the arguments, for a sheet that is recreated)
        @Volatile var pendingConversation: Conversation? = null

        @JvmStatic
        fun newInstance(
            conversation: Conversation,
            keyId: Int,
            name: String?,
            cover: String?,
            location: String? = null,
        ): ShareConfirmSheetFragment {
            // Set before the fragment exists; onCreate reads and clears it, so only the most
            // recently created sheet receives this conversation.
            pendingConversation = conversation
            return ShareConfirmSheetFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_KEY_ID, keyId)
                    putString(ARG_NAME, name)
                    putString(ARG_COVER, cover)
                    putString(ARG_LOCATION, location)
                    putSerializable(ARG_CONVERSATION_TYPE, conversation.conversationType)
                    putString(ARG_CONVERSATION_ID, conversation.conversationId)
                }
            }
        }
    }
}
