/*
 * Shows a bottom sheet listing the current conversations from JIM's conversation manager, plus an
 * entry for creating a new chat, and passes the chosen target on to the next sheet. newInstance
 * packs the share fields, or a pending card, into the arguments, which are read lazily when first
 * used. onViewCreated wires the create-chat button and the adapter, then loads the list once. A
 * tap on either one dismisses this sheet and shows the next sheet, which is the card confirm sheet
 * when a card is pending and the plain share confirm sheet otherwise.
 */
package com.alrezo.tornado.uiv2.monitor.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dylanc.viewbinding.binding
import com.raldazo.im.JIM
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.ConversationInfo
import com.lornera.app.v3.chat.CardConfirmSheetFragment
import com.lornera.app.v3.chat.PendingCard
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ItemShareContactBinding
import com.alrezo.tornado.databinding.SheetShareConversationBinding
import com.alrezo.tornado.uiv2.common.BaseBottomSheetDialogFragment

/**
 * 转发分享面板：创建会话 + 当前会话列表。
 */
class ShareConversationSheetFragment : BaseBottomSheetDialogFragment(R.layout.sheet_share_conversation) {

    private val binding by binding<SheetShareConversationBinding>()
    private lateinit var adapter: ConversationAdapter

    private val keyId: Int by lazy { requireArguments().getInt(ARG_KEY_ID, 0) }
    private val name: String? by lazy { requireArguments().getString(ARG_NAME) }
    private val cover: String? by lazy { requireArguments().getString(ARG_COVER) }
    private val location: String? by lazy { requireArguments().getString(ARG_LOCATION) }
    /**
     * Null when no card was put in the arguments, and also when the stored value is not a
     * PendingCard, because of the safe cast.
     */
    private val pendingCard: PendingCard? by lazy {
        requireArguments().getSerializable(ARG_PENDING_CARD) as? PendingCard
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All share fields, including the pending card, go to the create-chat sheet, so that sheet
        // can carry on the same share.
        binding.textViewCreateChat.setOnClickListener {
            dismiss()
            ShareCreateChatSheetFragment.newInstance(keyId, name, cover, location, pendingCard)
                .show(targetChildFragmentManager(), "share_create")
        }
        binding.recyclerConversation.layoutManager = LinearLayoutManager(requireContext())
        // A row tap closes this sheet and opens the confirm step for that row's conversation.
        adapter = ConversationAdapter { info ->
            dismiss()
            openConfirm(info.conversation)
        }
        binding.recyclerConversation.adapter = adapter
        refreshList()
    }

    private fun refreshList() {
        // A null list from the manager is treated as empty, so the empty label shows and the
        // recycler is hidden.
        val list = JIM.getInstance().conversationManager.conversationInfoList ?: emptyList()
        adapter.submit(list)
        binding.textViewEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerConversation.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Next sheets are shown on the parent fragment's child manager when this sheet is nested,
     * otherwise on the activity's manager.
     */
    private fun targetChildFragmentManager(): FragmentManager = parentFragment?.childFragmentManager ?: requireActivity().supportFragmentManager

    private fun openConfirm(conversation: Conversation) {
        val pc = pendingCard
        val fm = targetChildFragmentManager()
        // A pending card takes priority: the conversation and card go to the card confirm sheet,
        // and keyId, name, cover and location are ignored. Both branches use the tag
        // "share_confirm".
        if (pc != null) {
            CardConfirmSheetFragment.newInstance(conversation, pc) {}
                .show(fm, "share_confirm")
        } else {
            // This newInstance stores the conversation in its static slot and also puts its type
            // and id in the arguments.
            ShareConfirmSheetFragment.newInstance(conversation, keyId, name, cover, location)
                .show(fm, "share_confirm")
        }
    }

    /** 会话列表适配器 */
    private class ConversationAdapter(
        private val onItemClick: (ConversationInfo) -> Unit,
    ) : RecyclerView.Adapter<ConversationAdapter.ViewHolder>() {

        private val list = mutableListOf<ConversationInfo>()

        /**
         * Replaces the whole contents and redraws every row, with no diffing.
         */
        fun submit(newList: List<ConversationInfo>) {
            list.clear()
            list.addAll(newList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemShareContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val info = list[position]
            val conv = info.conversation
            val isGroup = conv.conversationType == Conversation.ConversationType.GROUP
            // A blank or null displayName falls back to "群聊" for groups, otherwise to the raw
            // conversation id. For example, a private conversation with displayName "" and id
            // "u42" shows "u42".
            val title = info.displayName?.takeIf { it.isNotEmpty() }
                ?: if (isGroup) "群聊" else conv.conversationId
            holder.binding.textViewName.text = title
            // The same drawable serves as placeholder and error image, so it shows while loading
            // and when the portrait fails to load.
            Glide.with(holder.itemView)
                .load(info.portrait)
                .apply(RequestOptions().placeholder(R.drawable.nong).error(R.drawable.nong))
                .into(holder.binding.imageViewAvatar)
            // The listener is set again on each bind, so a recycled holder reports the item it now
            // shows.
            holder.itemView.setOnClickListener { onItemClick(info) }
        }

        class ViewHolder(val binding: ItemShareContactBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        private const val ARG_KEY_ID = "arg_key_id"
        private const val ARG_NAME = "arg_name"
        private const val ARG_COVER = "arg_cover"
        private const val ARG_LOCATION = "arg_location"
        private const val ARG_PENDING_CARD = "arg_pending_card"

        @JvmStatic
        @JvmOverloads
        fun newInstance(keyId: Int, name: String?, cover: String?, location: String? = null, pendingCard: PendingCard? = null) =
            ShareConversationSheetFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_KEY_ID, keyId)
                    putString(ARG_NAME, name)
                    putString(ARG_COVER, cover)
                    putString(ARG_LOCATION, location)
                    // The card key is written only when a card is given, so pendingCard reads back
                    // null otherwise.
                    if (pendingCard != null) putSerializable(ARG_PENDING_CARD, pendingCard)
                }
            }

        /** 卡片分享入口 */
        @JvmStatic
        fun newInstance(pendingCard: PendingCard) =
            newInstance(0, null, null, null, pendingCard)
    }
}
