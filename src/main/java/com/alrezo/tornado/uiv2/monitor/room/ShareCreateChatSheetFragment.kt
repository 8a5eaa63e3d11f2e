/*
 * Lets the user pick a friend or group to share into, from a bottom sheet with a search box, two
 * tabs and a contact list. Both lists are fetched once, in parallel, into the `friends` and
 * `groups` caches. Every tab switch, keystroke or finished fetch calls `refreshList`, which
 * filters the cached list for the current tab on the client side and resubmits it to the adapter.
 * Tapping a row closes this sheet and opens a confirm sheet for that conversation. The card
 * confirm sheet is used when a `PendingCard` was passed in; otherwise the share confirm sheet gets
 * the key id, name, cover and location arguments.
 */
package com.alrezo.tornado.uiv2.monitor.room

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dylanc.viewbinding.binding
import com.raldazo.im.model.Conversation
import com.lornera.app.v3.chat.CardConfirmSheetFragment
import com.lornera.app.v3.chat.PendingCard
import com.lornera.jim.http.jimService
import com.lornera.jim.model.FriendData
import com.lornera.jim.model.GroupItemData
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ItemShareContactBinding
import com.alrezo.tornado.databinding.SheetShareCreateChatBinding
import com.alrezo.tornado.uiv2.common.BaseBottomSheetDialogFragment

/**
 * 分享 - 选择聊天（私聊/群聊）
 *
 * 输入框 + 好友/群聊 Tab + 联系人列表。
 * 点击联系人后关闭当前弹窗，弹出 [ShareConfirmSheetFragment] 或 [CardConfirmSheetFragment]。
 *
 * 优化点：
 * - 缓存列表，切换 Tab 时直接使用缓存
 * - 实时搜索过滤
 */
class ShareCreateChatSheetFragment : BaseBottomSheetDialogFragment(R.layout.sheet_share_create_chat) {

    private val binding by binding<SheetShareCreateChatBinding>()

    /**
     * Defaults to 0 when the argument is missing, which is also what the card-only `newInstance`
     * stores.
     */
    private val keyId by lazy { requireArguments().getInt(ARG_KEY_ID, 0) }
    private val name by lazy { requireArguments().getString(ARG_NAME) }
    private val cover by lazy { requireArguments().getString(ARG_COVER) }
    private val location by lazy { requireArguments().getString(ARG_LOCATION) }

    // 卡片消息：非 null 时确认弹窗使用 CardConfirmSheetFragment
    private val pendingCard by lazy {
        // The safe cast yields null both when the key was never put and when the stored value is
        // not a `PendingCard`, so either case falls back to the share confirm sheet.
        requireArguments().getSerializable(ARG_PENDING_CARD) as? PendingCard
    }

    /** true=好友 Tab, false=群聊 Tab */
    private var isFriendTab = true

    /**
     * Assigned in `onViewCreated` before the first `switchTab`, because `refreshList` dereferences
     * it and would throw `UninitializedPropertyAccessException` if it ran earlier.
     */
    private lateinit var adapter: ContactAdapter

    /** 本地过滤用关键字（空=全部） */
    private var keyword: String = ""

    /** 缓存的好友全量列表（原始数据） */
    private var friends: List<FriendData> = emptyList()
    /** 缓存的群列表（原始数据） */
    private var groups: List<GroupItemData> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerContact.layoutManager = LinearLayoutManager(requireContext())
        // A friend row becomes a PRIVATE conversation keyed by userId, and a group row becomes a
        // GROUP conversation keyed by groupId.
        adapter = ContactAdapter { item ->
            val conv = when (item) {
                is ContactItem.Friend -> Conversation(
                    Conversation.ConversationType.PRIVATE, item.data.userId
                )
                is ContactItem.Group -> Conversation(
                    Conversation.ConversationType.GROUP, item.data.groupId
                )
            }
            // The sheet is dismissed before the confirm is shown, so only one sheet is visible.
            // The manager is the parent fragment's child manager when this sheet is nested, else
            // the activity's.
            dismiss()
            // 优先用 parent fragment 的 childFragmentManager 展示 confirm
            val fm = parentFragment?.childFragmentManager
                ?: requireActivity().supportFragmentManager
            val card = pendingCard
            if (card != null) {
                // The confirm callback is an empty lambda, so nothing runs here after the card
                // confirm finishes.
                CardConfirmSheetFragment.newInstance(conv, card) {}
                    .show(fm, "share_confirm")
            } else {
                ShareConfirmSheetFragment.newInstance(conv, keyId, name, cover, location)
                    .show(fm, "share_confirm")
            }
        }
        binding.recyclerContact.adapter = adapter

        binding.textViewTabFriend.setOnClickListener { switchTab(true) }
        binding.textViewTabGroup.setOnClickListener { switchTab(false) }

        // 实时搜索过滤
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimming means "  ann " filters as "ann", and input that is only whitespace
                // becomes empty, which shows the full list again.
                keyword = s?.toString()?.trim() ?: ""
                refreshList()
            }
        })

        // 默认加载好友 Tab
        switchTab(true)

        // 并行加载：各自独立的 lifeLaunch
        loadFriends()
        // Both loads run concurrently and each ends with `refreshList`, so the list can redraw
        // twice. Until a load returns, its cache is still empty and the empty-state text shows for
        // that tab.
        loadGroups()
    }

    /**
     * Updates selection, colour and bold state of both tab labels together, so exactly one tab
     * looks active. It then rebuilds the list from the cache without any network call.
     */
    private fun switchTab(friend: Boolean) {
        isFriendTab = friend
        binding.textViewTabFriend.isSelected = friend
        binding.textViewTabGroup.isSelected = !friend
        binding.textViewTabFriend.setTextColor(getColor(if (friend) R.color.green_v5 else R.color.grey_v1))
        binding.textViewTabFriend.typeface = if (friend) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.textViewTabGroup.setTextColor(getColor(if (friend) R.color.grey_v1 else R.color.green_v5))
        binding.textViewTabGroup.typeface = if (friend) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        refreshList()
    }

    /** 加载好友（独立协程，不阻塞 Tab 切换） */
    private fun loadFriends() {
        lifeLaunch {
            // A thrown exception or a non-success response leaves `friends` unchanged.
            // `refreshList` still runs afterwards, so the empty state is shown rather than a stale
            // spinner.
            runCatching { jimService.getFriendListAll() }
                .onSuccess { res ->
                    if (res.isSuccess()) {
                        friends = res.data?.items ?: emptyList()
                    }
                }
            refreshList()
        }
    }

    /** 加载群聊（独立协程，不阻塞 Tab 切换） */
    private fun loadGroups() {
        lifeLaunch {
            // One call with arguments null and 100; only the items in that single response are
            // cached.
            runCatching { jimService.getMyGroups(null, 100) }
                .onSuccess { res ->
                    if (res.isSuccess()) {
                        groups = res.data?.items ?: emptyList()
                    }
                }
            refreshList()
        }
    }

    /**
     * 根据当前 Tab + keyword 实时过滤并更新列表。
     * 所有过滤在客户端执行，无网络请求。
     */
    private fun refreshList() {
        // A friend matches if the nickname, the friendInfo display name or the userId contains the
        // keyword, ignoring case. A group matches only on its name. For example, the keyword "ann"
        // matches a nickname "Joanna". A null field never matches, because `== true` turns null
        // into false.
        val items: List<ContactItem> = if (isFriendTab) {
            val filtered = if (keyword.isEmpty()) friends else {
                friends.filter {
                    (it.nickname?.contains(keyword, ignoreCase = true) == true) ||
                            (it.friendInfo?.displayName?.contains(keyword, ignoreCase = true) == true) ||
                            it.userId.contains(keyword, ignoreCase = true)
                }
            }
            filtered.map { ContactItem.Friend(it) }
        } else {
            val filtered = if (keyword.isEmpty()) groups else {
                groups.filter { it.groupName?.contains(keyword, ignoreCase = true) == true }
            }
            filtered.map { ContactItem.Group(it) }
        }
        adapter.submit(items)
        binding.recyclerContact.isVisible = items.isNotEmpty()
        binding.textViewEmpty.isVisible = items.isEmpty()
        // Any non-empty keyword shows "无结果" on both tabs. With no keyword, the message depends on
        // the tab.
        binding.textViewEmpty.text =
            if (keyword.isNotEmpty()) "无结果"
            else if (isFriendTab) "暂无好友" else "暂无群"
    }

    private fun getColor(resId: Int): Int = requireContext().getColor(resId)

    // ==================== ContactItem ====================

    private sealed interface ContactItem {
        // The list shows this text for each row, without needing to know which subtype the row is.
        val displayName: String
        val avatar: String?

        data class Friend(val data: FriendData) : ContactItem {
            // A null or empty nickname falls back to the userId. For example, a nickname of ""
            // with userId "u42" displays "u42".
            override val displayName: String get() =
                data.nickname.orEmpty().ifEmpty { data.userId }
            override val avatar: String? get() = data.avatar
        }

        data class Group(val data: GroupItemData) : ContactItem {
            /**
             * A null or empty group name displays the fixed label "群聊".
             */
            override val displayName: String get() = data.groupName.orEmpty().ifEmpty { "群聊" }
            override val avatar: String? get() = data.groupPortrait
        }
    }

    // ==================== Adapter ====================

    private class ContactAdapter(
        private val onItemClick: (ContactItem) -> Unit
    ) : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {

        private val list = mutableListOf<ContactItem>()

        /**
         * Replaces the whole contents and redraws every row, since there is no diffing. That is
         * enough for lists rebuilt wholesale on each keystroke.
         */
        fun submit(newList: List<ContactItem>) {
            list.clear()
            list.addAll(newList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemShareContactBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            holder.binding.textViewName.text = item.displayName
            // The same drawable is used as the placeholder while loading and when loading fails.
            Glide.with(holder.itemView)
                .load(item.avatar)
                .apply(RequestOptions().placeholder(R.drawable.nong).error(R.drawable.nong))
                .into(holder.binding.imageViewAvatar)

            // The listener is reassigned on every bind because holders are recycled. Each click
            // reports the item bound at that position at bind time.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        class ViewHolder(val binding: ItemShareContactBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        private const val ARG_KEY_ID = "arg_key_id"
        private const val ARG_NAME = "arg_name"
        private const val ARG_COVER = "arg_cover"
        private const val ARG_LOCATION = "arg_location"
        private const val ARG_PENDING_CARD = "arg_pending_card"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            keyId: Int,
            name: String?,
            cover: String?,
            location: String? = null,
            pendingCard: PendingCard? = null
        ): ShareCreateChatSheetFragment =
            ShareCreateChatSheetFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_KEY_ID, keyId)
                    putString(ARG_NAME, name)
                    putString(ARG_COVER, cover)
                    putString(ARG_LOCATION, location)
                    pendingCard?.let { putSerializable(ARG_PENDING_CARD, it) }
                }
            }

        /** 卡片消息分享入口 */
        @JvmStatic
        fun newInstance(pendingCard: PendingCard): ShareCreateChatSheetFragment =
            newInstance(keyId = 0, name = null, cover = null, pendingCard = pendingCard)
    }
}
