package com.lornera.app.v3.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldazo.im.JIM
import com.raldazo.im.JIMConst
import com.raldazo.im.interfaces.IConnectionManager
import com.raldazo.im.interfaces.IConversationManager
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.ConversationInfo
import com.raldazo.im.model.MessageQueryOptions
import com.raldazo.im.model.SearchConversationsResult
import com.lornera.jim.fetchFriendInfoSync
import com.lornera.jim.fetchGroupInfoSync
import com.lornera.jim.fetchUserInfoSync
import com.lornera.jim.searchConversationsWithContentSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds

/**
 * 消息列表 ViewModel
 *
 * 直接调用 JIM 的 ConversationManager 获取会话数据
 *
 * 联动搜索逻辑：
 * - keyword 为空 → searchResults = emptyList()
 * - keyword 非空 → searchResults 合并 getNameMatches + _contentSearchResults
 */
class InfoViewModel(

    // ==================== 会话数据 ====================

    val conversations: MutableStateFlow<List<ConversationInfo>> = MutableStateFlow(emptyList()),

    // 合并搜索结果（名称+内容匹配）
    val searchResults: MutableStateFlow<List<SearchResultItem>> = MutableStateFlow(emptyList()),

    val totalUnreadCount: MutableStateFlow<Int> = MutableStateFlow(0),

    // 占位数据
    val deviceMessages: MutableStateFlow<List<InfoPlaceholderItem>> = MutableStateFlow(emptyList()),
    val mallMessages: MutableStateFlow<List<InfoPlaceholderItem>> = MutableStateFlow(emptyList()),
    val systemMessages: MutableStateFlow<List<InfoPlaceholderItem>> = MutableStateFlow(emptyList()),

    // ==================== 搜索状态 ====================

    /** 搜索关键词 */
    private val _searchKeyword: MutableStateFlow<String> = MutableStateFlow(""),

    /** 搜索是否激活 */
    private val _isSearchActive: MutableStateFlow<Boolean> = MutableStateFlow(false),

    /** 内容搜索结果（来自 searchConversationsWithContentSuspend） */
    private val _contentSearchResults: MutableStateFlow<List<SearchConversationsResult>> = MutableStateFlow(emptyList()),

    /** 内容搜索 debounce Job */
    private var searchJob: Job? = null
) : ViewModel() {

    val searchKeyword: MutableStateFlow<String> = _searchKeyword

    val isSearchActive: MutableStateFlow<Boolean> = _isSearchActive

    private val connectionListenerName = "InfoViewModel"

    init {
        // Monitor connection status to refresh list when connected or when the DB opens
        JIM.getInstance().connectionManager.addConnectionStatusListener(
            connectionListenerName,
            object : IConnectionManager.IConnectionStatusListener {
                // Only CONNECTED triggers a refresh; other statuses leave the current list
                // untouched.
                override fun onStatusChange(status: JIMConst.ConnectionStatus, code: Int, extra: String) {
                    when (status) {
                        JIMConst.ConnectionStatus.CONNECTED -> {
                            refreshConversationsSync()
                        }
                        else -> {
                        }
                    }
                }

                // The local database can open before a connection exists, so the list is loaded
                // here as well.
                override fun onDbOpen() {
                    refreshConversationsSync()
                }

                override fun onDbClose() {
                }
            }
        )
    }

    override fun onCleared() {
        // The listener is removed by the same name it was added under; without this the SDK keeps
        // a reference to the cleared ViewModel.
        JIM.getInstance().connectionManager.removeConnectionStatusListener(connectionListenerName)
        super.onCleared()
    }

    // ==================== 会话列表 ====================

    private val name4listener = "InfoScreen"

    private var refreshNetworkJob: Job? = null

    /**
     * 从本地 DB 读取会话列表，随后在后台拉取好友/用户/群组信息并再次刷新
     * @param updateList 变化的会话列表
     */
    fun refreshConversationsSync(updateList: List<ConversationInfo>? = null) {
        // A null list from the SDK is treated as empty so the flow never holds null.
        val list = JIM.getInstance().conversationManager.conversationInfoList ?: emptyList()
        conversations.value = list
        totalUnreadCount.value = JIM.getInstance().conversationManager.totalUnreadCount

        // When a listener passes the changed conversations, only those are fetched; otherwise
        // every conversation in the local list is.
        val refreshTargets = updateList ?: list
        refreshNetworkJob?.cancel()
        refreshNetworkJob = viewModelScope.launch {
            // Repeated calls within 500 ms cancel the previous job above, so a burst of listener
            // callbacks results in one round of network fetches using the last call's targets.
            delay(500.milliseconds)
            coroutineScope {
                // One child coroutine per target runs concurrently; coroutineScope waits for all
                // of them before the list is re-read, so the second read sees whatever the fetches
                // stored.
                refreshTargets.map { info ->
                    async {
                        when (info.conversation.conversationType) {
                            Conversation.ConversationType.PRIVATE -> {
                                // Each fetch is wrapped in runCatching so one failing conversation
                                // neither cancels its siblings in the coroutineScope nor skips the
                                // final list refresh; failures are dropped silently.
                                runCatching {
                                    fetchFriendInfoSync(
                                        JIM.getInstance().userInfoManager,
                                        info.conversation.conversationId
                                    )
                                }
                                // The user lookup runs only when the conversation still has no
                                // portrait, after the friend lookup has been tried.
                                if (info.portrait.isNullOrEmpty()) {
                                    runCatching {
                                        fetchUserInfoSync(
                                            JIM.getInstance().userInfoManager,
                                            info.conversation.conversationId
                                        )
                                    }
                                }
                            }
                            Conversation.ConversationType.GROUP -> {
                                // Group info is fetched only when the portrait is missing; groups
                                // that already have one are not refetched.
                                if (info.portrait.isNullOrEmpty()) {
                                    runCatching {
                                        fetchGroupInfoSync(
                                            JIM.getInstance().userInfoManager,
                                            info.conversation.conversationId
                                        )
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }.awaitAll()
            }

            // The list is read again after the fetches so names and portraits filled in by them
            // reach the UI.
            val refreshedList = JIM.getInstance().conversationManager.conversationInfoList ?: emptyList()
            conversations.value = refreshedList
        }
    }

    /**
     * Despite being suspend, this returns immediately; the network part runs in refreshNetworkJob.
     */
    suspend fun refreshConversations() {
        refreshConversationsSync()
    }

    /**
     * 注册会话变化监听
     */
    fun registerConversationListener() {
        // Adding under a fixed name, so pairing with unregisterConversationListener is the
        // caller's job.
        JIM.getInstance().conversationManager.addListener(name4listener, object : IConversationManager.IConversationListener {
            override fun onConversationInfoAdd(list: MutableList<ConversationInfo>) {
                refreshConversationsSync(list)
            }

            override fun onConversationInfoUpdate(list: MutableList<ConversationInfo>) {
                refreshConversationsSync(list)
            }

            override fun onConversationInfoDelete(list: MutableList<ConversationInfo>) {
                refreshConversationsSync(list)
            }

            override fun onTotalUnreadMessageCountUpdate(totalCount: Int) {
                totalUnreadCount.value = totalCount
                // Only the local list is re-read here; no network fetch is started for unread
                // changes.
                conversations.value = JIM.getInstance().conversationManager.conversationInfoList ?: emptyList()
            }
        })
    }

    /**
     * 注销会话变化监听
     */
    fun unregisterConversationListener() {
        JIM.getInstance().conversationManager.removeListener(name4listener)
    }

    // ==================== 搜索逻辑 ====================

    /**
     * 更新搜索关键词，启动名称匹配 + debounce 内容搜索
     */
    fun updateSearchKeyword(keyword: String) {
        _searchKeyword.value = keyword

        // 名称匹配是同步的，立即合并
        mergeSearchResults()

        // 内容搜索 debounce
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // 300 ms debounce: each keystroke cancels the pending job, so only the last keyword
            // within that window is searched.
            delay(300)
            val currentKeyword = keyword.trim()
            // Compares trimmed values, so typing a trailing space still searches; a blank keyword
            // never triggers a content search.
            if (currentKeyword.isNotEmpty() && currentKeyword == _searchKeyword.value.trim()) {
                searchContentByKeyword(currentKeyword)
            }
        }
    }

    /**
     * 激活搜索
     */
    fun activateSearch() {
        _isSearchActive.value = true
    }

    /**
     * 停用搜索，重置状态
     */
    fun deactivateSearch() {
        _isSearchActive.value = false
        _searchKeyword.value = ""
        _contentSearchResults.value = emptyList()
        searchResults.value = emptyList()
        // Cancelling the pending job stops a late content search from refilling results after they
        // were cleared.
        searchJob?.cancel()
    }

    /**
     * 名称关键词本地过滤（同步）
     * 匹配 displayName（为空时用 name）包含关键词，忽略大小写
     */
    private fun getNameMatches(): List<ConversationInfo> {
        val keyword = _searchKeyword.value.trim()
        if (keyword.isEmpty()) return emptyList()
        return conversations.value.filter { info ->
            val displayName = info.displayName ?: info.name ?: ""
            // Both sides are lowercased, so "Ab" matches a name containing "aB".
            displayName.lowercase().contains(keyword.lowercase())
        }
    }

    /**
     * 合并名称匹配和内容搜索结果到 searchResults
     */
    private fun mergeSearchResults() {
        val keyword = _searchKeyword.value.trim()
        if (keyword.isEmpty()) {
            searchResults.value = emptyList()
            return
        }

        val nameMatches = getNameMatches()
        val contentResults = _contentSearchResults.value

        // 名称匹配的会话 ID 集合
        val nameMatchIds = nameMatches.map { it.conversation.conversationId }.toSet()

        val merged = mutableListOf<SearchResultItem>()

        // 1. 先加名称匹配结果
        for (info in nameMatches) {
            // A linear find per name match; a conversation found by both name and content becomes
            // a single BOTH item.
            val contentResult = contentResults.find {
                it.conversationInfo.conversation.conversationId == info.conversation.conversationId
            }
            merged.add(
                SearchResultItem(
                    conversationInfo = info,
                    matchType = if (contentResult != null) MatchType.BOTH else MatchType.NAME,
                    matchedCount = contentResult?.matchedCount ?: 0
                )
            )
        }

        // 2. 再加仅内容匹配的结果
        for (result in contentResults) {
            // Skipping ids already added keeps each conversation in the merged list once.
            if (result.conversationInfo.conversation.conversationId !in nameMatchIds) {
                merged.add(
                    SearchResultItem(
                        conversationInfo = result.conversationInfo,
                        matchType = MatchType.CONTENT,
                        matchedCount = result.matchedCount
                    )
                )
            }
        }

        // 按时间排序
        searchResults.value = merged.sortedByDescending { it.conversationInfo.sortTime }
    }

    /**
     * 执行内容搜索（IO 线程）
     */
    private suspend fun searchContentByKeyword(keyword: String) {
        // Only messages of content type "jg:text" are searched.
        val queryOptions = MessageQueryOptions.Builder()
            .setSearchContent(keyword)
            .setContentTypes(listOf("jg:text"))
            .build()

        withContext(Dispatchers.IO) {
            val messageManager = JIM.getInstance().messageManager
            val results = messageManager.searchConversationsWithContentSuspend(queryOptions)
            // Results are written even if the keyword changed during the query; the merge below
            // reads the current keyword, so stale content hits can appear briefly beside new name
            // matches.
            _contentSearchResults.value = results
        }

        // 合并内容搜索结果
        mergeSearchResults()
    }
}
