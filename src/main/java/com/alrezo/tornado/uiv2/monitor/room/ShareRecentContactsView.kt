/*
 * Builds a horizontal strip of recent conversations for a share screen and hands the chosen
 * conversation back to the caller. `build` trims the input, inflates the container and attaches a
 * private adapter. The adapter renders each entry's name and avatar and forwards clicks through
 * the callback supplied to `build`.
 */
package com.alrezo.tornado.uiv2.monitor.room

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.ConversationInfo
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ItemShareRecentContactBinding
import com.alrezo.tornado.databinding.LayoutShareRecentContactsBinding

/** 构建“最近联系人”横向列表视图，最多展示 20 个，点击后回调选中会话。 */
object ShareRecentContactsView {
    private const val MAX_COUNT = 20

    fun build(
        context: Context,
        conversations: List<ConversationInfo>,
        onConversationClick: (Conversation) -> Unit
    ): View? {
        // `take` keeps at most the first 20 entries and returns the whole list when it is shorter.
        // An empty result returns null, so the caller can skip the section entirely.
        val list = conversations.take(MAX_COUNT)
        if (list.isEmpty()) return null
        // The layout is inflated without a parent, so the caller is responsible for attaching the
        // returned root.
        val binding = LayoutShareRecentContactsBinding.inflate(LayoutInflater.from(context))
        binding.recyclerRecent.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter reports the whole `ConversationInfo`; this lambda passes only its
        // `conversation` to the caller.
        binding.recyclerRecent.adapter = RecentAdapter(list) { info -> onConversationClick(info.conversation) }
        return binding.root
    }

    private class RecentAdapter(
        private val list: List<ConversationInfo>,
        private val onItemClick: (ConversationInfo) -> Unit
    ) : RecyclerView.Adapter<RecentAdapter.ViewHolder>() {

        class ViewHolder(val binding: ItemShareRecentContactBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemShareRecentContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val info = list[position]
            val conversation = info.conversation
            val isGroup = conversation.conversationType == Conversation.ConversationType.GROUP
            // A null or empty name falls back to the literal group label for groups and to the raw
            // id otherwise. For example, a single chat with name "" and id "u1" shows "u1".
            val displayName = info.displayName?.takeIf { it.isNotEmpty() } ?: if (isGroup) "群聊" else conversation.conversationId
            holder.binding.textViewName.text = displayName
            // Glide requests are tied to the item view. While loading and after a failed load, the
            // same drawable is shown.
            Glide.with(holder.itemView)
                .load(info.portrait)
                .apply(RequestOptions().placeholder(R.drawable.nong).error(R.drawable.nong))
                .into(holder.binding.imageViewAvatar)
            // The listener is reset on every bind, so a recycled holder always reports its current
            // item.
            holder.itemView.setOnClickListener { onItemClick(info) }
        }
    }
}
