/*
 * Holds the contacts screen state as StateFlows. A full friend list fetched in one request is
 * bucketed by pinyin initial into rows, with two fixed entries on top. A debounced keyword search
 * queries friends and groups in parallel and fills a separate searchRows list. Loads start at
 * construction and again whenever friendListRefreshToken rises above the value seen when the
 * observer subscribed. Each load or search cancels the previous job, and a generation counter
 * keeps a superseded load from writing results or clearing isLoading.
 */
package com.lornera.app.v3.chat.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.promeg.pinyinhelper.Pinyin
import com.lornera.app.v3.chat.jimViewModel
import com.lornera.jim.http.jimService
import com.lornera.jim.model.FriendData
import com.lornera.jim.model.GroupItemData
import com.lornera.jim.model.SearchFriendRequest
import com.lornera.jim.model.SearchMyGroupsRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 通讯录页的 ViewModel。
 *
 * [jimViewModel.friendListRefreshToken] 是全局“通讯录列表已变更”信号，值增大时本页重新加载。
 *
 * 快速连续多次加载时，使用 [loadGeneration] 区分新老 load，老协程完成后不会覆盖新列表的状态。
 */
class ContactsViewModel(
    val friends: MutableStateFlow<List<FriendData>> = MutableStateFlow(emptyList()),
    val rows: MutableStateFlow<List<ContactsRow>> = MutableStateFlow(emptyList()),
    val searchKeyword: MutableStateFlow<String> = MutableStateFlow(""),
    val isSearchActive: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val isSearching: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val isSearchLoading: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val searchFriendResults: MutableStateFlow<List<FriendData>> = MutableStateFlow(emptyList()),
    val searchGroupResults: MutableStateFlow<List<GroupItemData>> = MutableStateFlow(emptyList()),
    val searchRows: MutableStateFlow<List<ContactsRow>> = MutableStateFlow(emptyList()),
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val error: MutableStateFlow<String?> = MutableStateFlow(null),
    val isLoadingMore: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val hasMore: MutableStateFlow<Boolean> = MutableStateFlow(true),
    val message: MutableStateFlow<String?> = MutableStateFlow(null),
) : ViewModel() {

    /** 自增世代码：用于让加载协程只在“自己是最新一次”时更新状态。 */
    private var loadGeneration = 0
    /**
     * Held so that a new loadFriends call can cancel the previous fetch before starting its own.
     */
    private var loadJob: Job? = null
    /**
     * Cancelled by every updateSearchKeyword call, so at most one debounced search is pending at a
     * time.
     */
    private var searchJob: Job? = null
    private var nextPage = 1

    init {
        // The initial load runs here, and the observer then takes the token's current value as its
        // baseline, so construction itself does not cause a second load.
        loadFriends()
        observeFriendListChange()
    }

    private fun observeFriendListChange() {
        viewModelScope.launch {
            // 初始信号值不应触发一次加载：用当前 token 作基准，只响应“之后的新值”。
            var lastToken = jimViewModel.friendListRefreshToken.value
            // StateFlow emits its current value first; the comparison below skips it and any equal
            // or lower value. Example: with baseline 3, emissions 3 then 4 trigger one reload, at
            // 4.
            jimViewModel.friendListRefreshToken.collect { token ->
                if (token > lastToken) {
                    lastToken = token
                    loadFriends()
                }
            }
        }
    }

    /** 加载好友列表（全量一次请求） */
    fun loadFriends() {
        // 取消上一次未完成的加载
        loadJob?.cancel()
        // The pre-increment makes this call the newest generation before its coroutine starts, so
        // any older coroutine still running sees a mismatch once its fetch returns.
        val myGeneration = ++loadGeneration
        loadJob = viewModelScope.launch {
            isLoading.value = true
            isLoadingMore.value = false
            error.value = null
            try {
                val allFriends = fetchFriendPage()
                // 如果期间有更新的 load 已启动，当前协程的结果作废，不覆盖新状态
                if (myGeneration != loadGeneration) return@launch
                if (allFriends != null) {
                    // There is a single full fetch, so hasMore is set false below to tell the list
                    // there is nothing further to page.
                    nextPage = 2
                    friends.value = allFriends
                    hasMore.value = false
                    rebuildRows()
                } else {
                    // On failure the previous friends and rows stay as they were; only error
                    // changes.
                    error.value = "加载失败，请稍后重试"
                }
            } finally {
                // finally 里用世代码判定“还是不是最新一次 load”——只有最新一次才复位 loading，
                // 老 load 完成时（被 cancel 或被新 load 接管）只由新 load 去复位。
                if (myGeneration == loadGeneration) {
                    isLoading.value = false
                }
            }
        }

        // 拉申请数量：走 jimViewModel.refreshFriendApplications。
        loadFriendApplyCount()
    }

    /**
     * 拉全量好友列表。
     * 失败返回 null，由调用方决定错误提示。
     * 取消一律透传给外层协程。
     */
    private suspend fun fetchFriendPage(): List<FriendData>? {
        try {
            // A successful response with no data or no items yields an empty list, which still
            // counts as success; a non-success response yields null.
            val protocol = jimService.getFriendListAll()
            return if (protocol.isSuccess) protocol.data?.items ?: emptyList() else null
        } catch (e: CancellationException) {
            // Rethrown so the caller's job still cancels; otherwise the generic catch below would
            // swallow it and report a load failure.
            throw e
        } catch (e: Exception) {
            return null
        }
    }

    /** 拉待处理好友申请数。 */
    fun loadFriendApplyCount() {
        // 走 JimViewModel 集中刷新。
        jimViewModel.refreshFriendApplications()
    }

    /** 基于已加载的 [friends] 重新按拼音首字母分组，刷新 [rows]。 */
    private fun rebuildRows() {
        // letterOf returns only A–Z or #, so every friend lands in exactly one LETTERS bucket.
        val grouped = friends.value.groupBy { friend -> letterOf(groupPinyinOf(friend)) }
        val out = mutableListOf<ContactsRow>()
        // The two fixed entries come first even when friends is empty, so rows is never empty
        // after a rebuild.
        out += ContactsRow.NewFriendsEntry
        out += ContactsRow.GroupEntry
        // Walking LETTERS rather than the map keeps A–Z order with # last, and letters with no
        // friends get no header.
        for (letter in LETTERS) {
            val bucket = grouped[letter] ?: continue
            if (bucket.isEmpty()) continue
            out += ContactsRow.Header(letter)
            // Ties on pinyin are broken by userId, so friends with the same name keep a stable
            // order across rebuilds.
            bucket.sortedWith(compareBy({ groupPinyinOf(it) }, { it.userId }))
                .forEach { out += ContactsRow.Friend(it) }
        }
        rows.value = out
    }

    /** 好友的分组拼音串（用于 [LETTERS] 分组 + 同组内排序）。中文名用 Pinyin.toPinyin 转全拼。 */
    private fun groupPinyinOf(friend: FriendData): String =
        friend.friendInfo?.displayName?.takeIf { it.isNotEmpty() }?.let { Pinyin.toPinyin(it, "") }
            ?: friend.pinyin?.takeIf { it.isNotEmpty() }
            ?: friend.nickname?.takeIf { it.isNotEmpty() }?.let { Pinyin.toPinyin(it, "") }
            ?: ""

    /** 激活搜索框。 */
    fun activateSearch() {
        isSearchActive.value = true
    }

    /** 取消搜索激活，重置搜索状态。 */
    fun deactivateSearch() {
        isSearchActive.value = false
        // Goes through the empty-keyword path, which cancels any pending search and clears every
        // search result list.
        updateSearchKeyword("")
    }

    /** 更新搜索关键词，300ms 防抖后触发服务端搜索。 */
    fun updateSearchKeyword(keyword: String) {
        searchKeyword.value = keyword
        searchJob?.cancel()
        // The raw keyword is stored for the text field, but only the trimmed form decides whether
        // to search, so whitespace-only input clears the results.
        val trimmed = keyword.trim()
        if (trimmed.isEmpty()) {
            isSearching.value = false
            isSearchLoading.value = false
            searchFriendResults.value = emptyList()
            searchGroupResults.value = emptyList()
            searchRows.value = emptyList()
            return
        }

        // Both flags are raised before the debounce, so the UI shows loading during the 300 ms
        // wait.
        isSearching.value = true
        isSearchLoading.value = true
        searchJob = viewModelScope.launch {
            // Typing again within 300 ms cancels this job during the delay, so only the last
            // keystroke's search reaches the server.
            delay(300)
            // 防抖后再次确认 keyword 未变（避免快速连续输入导致的竞态）
            if (trimmed != searchKeyword.value.trim()) return@launch

            // Both requests run concurrently. Each failure or missing data becomes an empty list,
            // so one failing search still shows the other's results.
            coroutineScope {
                val friends = async {
                    runCatching { jimService.searchFriends(SearchFriendRequest(keyword = trimmed)).data?.items ?: emptyList() }
                        .getOrDefault(emptyList())
                }
                val groups = async {
                    runCatching { jimService.searchMyGroups(SearchMyGroupsRequest(keyword = trimmed)).data?.items ?: emptyList() }
                        .getOrDefault(emptyList())
                }
                searchFriendResults.value = friends.await()
                searchGroupResults.value = groups.await()
                rebuildSearchRows()
            }
            isSearchLoading.value = false
        }
    }

    /** 清空搜索关键词。 */
    fun clearSearch() {
        updateSearchKeyword("")
    }

    private fun rebuildSearchRows() {
        val out = mutableListOf<ContactsRow>()
        // Friend results come before group results, each under its own header, and a section with
        // no results is left out entirely.
        val fr = searchFriendResults.value
        if (fr.isNotEmpty()) {
            out.add(ContactsRow.Header("好友"))
            fr.forEach { out.add(ContactsRow.Friend(it)) }
        }
        val gr = searchGroupResults.value
        if (gr.isNotEmpty()) {
            out.add(ContactsRow.Header("群聊"))
            gr.forEach { out.add(ContactsRow.Group(it)) }
        }
        searchRows.value = out
    }

    companion object {
        /** A–Z + # 共 27 组，与 [letterOf] 的输出相对应。 */
        val LETTERS: List<String> = ('A'..'Z').map { it.toString() } + "#"
        /** 统一的“非字母”分组键。与 [LETTERS] 末位相同。 */
        const val HASH = "#"

        /** 每页条数。 */
        const val PAGE_SIZE = 50
        /** 最大页数。 */
        const val MAX_PAGES = 10

        /**
         * 取拼音串首字母的大写 A–Z；若为空或不是字母开头，统一归入 [HASH]。
         * 这里只负责“分组键”，分组前的拼音串由 [groupPinyinOf] 生成（转成全拼）。
         */
        fun letterOf(pinyin: String?): String {
            // Example: "zhangsan" gives Z, " li" gives L after trimming, and "123", an empty
            // string or null gives #.
            val c = pinyin?.trim()?.firstOrNull()?.uppercaseChar() ?: return HASH
            // Letters outside A–Z, such as accented ones after uppercasing, also fall into #.
            return if (c in 'A'..'Z') c.toString() else HASH
        }
    }
}
